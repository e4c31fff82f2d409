// Stand-in for the maker's cache library (mobi.ixtevan.cache), which no registry serves:
// a small key/value store on disk (one file per key under the app's cache folder) with the
// members the app calls.
package mobi.ixtevan.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class Cacher {

    private static Cacher instance;

    private final File dir;

    private Cacher(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    /** Sets up the shared instance; later calls keep the first one. */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new Cacher(new File(context.getApplicationContext().getCacheDir(), "cacher"));
        }
    }

    public static Cacher get() {
        return instance;
    }

    public synchronized boolean setSerializable(String key, Serializable data) {
        File f = file(key);
        if (data == null) {
            return !f.exists() || f.delete();
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
            out.writeObject(data);
            return true;
        } catch (Exception e) {
            f.delete();
            return false;
        }
    }

    public void set(String key, String data) {
        setSerializable(key, data);
    }

    /** The stored object, or null when there is none or the policy refuses it. */
    public synchronized Object getSerializable(String key, Policy policy) {
        File f = file(key);
        if (!f.exists() || !policy.isUsable(f.lastModified())) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    /** Removes every stored entry. */
    public synchronized void empty() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private File file(String key) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return new File(dir, sb.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
