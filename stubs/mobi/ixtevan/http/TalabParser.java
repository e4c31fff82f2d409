// Stand-in for the maker's HTTP library (mobi.ixtevan.http), which no registry serves:
// turns a reply's content into the app's objects; the parser itself is handed to the listener.
package mobi.ixtevan.http;

public interface TalabParser<T> {

    /**
     * @param talab   the request, with the reply's code and headers filled in
     * @param content the reply's content, as read by the request's content handler
     */
    void parse(Talab talab, T content) throws Exception;
}
