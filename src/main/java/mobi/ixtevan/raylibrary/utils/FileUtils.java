package mobi.ixtevan.raylibrary.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

/**
 * Picking files from other apps and reading what was picked.
 */
public class FileUtils {

    /** An intent that lets the user pick any openable file. */
    public static Intent createGetContentIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * @return the file's extension from its MIME type (such as "pdf"), or null when unknown
     */
    public static String getFileType(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // For content uris the provider reports the type. Otherwise it is guessed from the
        // extension in the uri, e.g. ".../report.pdf" gives "application/pdf" and then "pdf".
        String mime = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                ? context.getContentResolver().getType(uri)
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        return mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
    }

    /**
     * @return the picked file's display name, or the last part of its path
     */
    public static String getFileName(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // The cursor is closed by try-with-resources. query may return null or no row, and
            // then the path fallback is used.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
        }
        // Used for file uris and when no display name is found; may be null.
        return uri.getLastPathSegment();
    }
}
