package mobi.ixtevan.raylibrary.data.api.responses.visitor_management;

import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * The server accepted the cancellation of a visit.
 */
public class PostCancelVisitApiResponse implements ApiResponse {
}
