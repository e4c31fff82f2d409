// Stand-in for the maker's HTTP library (mobi.ixtevan.http), which no registry serves:
// reads the body of a reply.
package mobi.ixtevan.http.handler;

import java.io.IOException;
import java.io.InputStream;

public abstract class ContentHandler<T> {

    /** @param in the body; may be null when the reply has none */
    public abstract T read(InputStream in, String charset) throws IOException;
}
