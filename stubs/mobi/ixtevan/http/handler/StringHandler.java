// Stand-in for the maker's HTTP library (mobi.ixtevan.http), which no registry serves:
// reads the body of a reply as text.
package mobi.ixtevan.http.handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StringHandler extends ContentHandler<String> {

    @Override
    public String read(InputStream in, String charset) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toString(charset);
    }
}
