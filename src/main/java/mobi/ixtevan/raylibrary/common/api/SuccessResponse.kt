package mobi.ixtevan.raylibrary.common.api

/**
 * Body of an endpoint that only acknowledges a change (follow, block, delete, ...); the callers
 * read nothing from it, the call's success is what counts.
 */
class SuccessResponse
