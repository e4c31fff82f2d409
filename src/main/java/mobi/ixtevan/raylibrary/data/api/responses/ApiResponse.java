package mobi.ixtevan.raylibrary.data.api.responses;

/**
 * Marks the parsed reply of an ApiAccess request; each request's processSuccessResult returns its
 * own implementation.
 */
public interface ApiResponse {
}
