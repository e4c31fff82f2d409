// Stand-in for the maker's HTTP library (mobi.ixtevan.http), which no registry serves:
// the callbacks of one request; all of them run on the main thread.
package mobi.ixtevan.http;

public interface InquiryListener<T> {

    void onRequestStart(Inquiry<T> inquiry);

    /** A stored reply was found for the request (before the network answers). */
    void onCachedRequest(Inquiry<T> inquiry, TalabParser<T> result);

    /** @param responseChanged false when the reply equals the stored one */
    void onRequestDone(Inquiry<T> inquiry, TalabParser<T> result, boolean responseChanged);

    /** The request could not be sent or its reply could not be read or parsed. */
    void onRequestError(Inquiry<T> inquiry);

    /** There is no network; the request was not sent. */
    default void onConnectionNotAvailable(Inquiry<T> inquiry) {
    }

    InquiryListener<T> setSilent(boolean silent);
}
