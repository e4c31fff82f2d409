// Stand-in for android-pdf-viewer (com.github.barteksc), which Maven Central does not serve:
// a scrolling view that renders every page of a PDF with Android's PdfRenderer, one image per
// page, fitted to the view's width. Swipe/zoom options are accepted and not applied.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PDFView extends ScrollView {

    private final LinearLayout pages;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(out -> out.write(bytes));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(out -> {
            try (InputStream in = stream) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
        });
    }

    private interface Source {
        void writeTo(OutputStream out) throws IOException;
    }

    public class Configurator {

        private final Source source;
        private int defaultPage;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;

        private Configurator(Source source) {
            this.source = source;
        }

        public Configurator defaultPage(int page) {
            this.defaultPage = page;
            return this;
        }

        /**
         * In the library, enableSwipe(false) blocks changing pages by swipe and enableDoubletap
         * turns double-tap zoom on or off; here the scroll view always scrolls by touch and never
         * zooms, whatever is passed.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoad = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onError = listener;
            return this;
        }

        /** Renders the document on the calling (main) thread. */
        public void load() {
            pages.removeAllViews();
            File file = null;
            try {
                file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
                try (OutputStream out = new FileOutputStream(file)) {
                    source.writeTo(out);
                }
                int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                int count;
                try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                     PdfRenderer renderer = new PdfRenderer(fd)) {
                    count = renderer.getPageCount();
                    for (int i = 0; i < count; i++) {
                        try (PdfRenderer.Page page = renderer.openPage(i)) {
                            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            bitmap.eraseColor(Color.WHITE);
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            ImageView image = new ImageView(getContext());
                            image.setAdjustViewBounds(true);
                            image.setImageBitmap(bitmap);
                            pages.addView(image);
                        }
                    }
                }
                if (defaultPage > 0 && defaultPage < pages.getChildCount()) {
                    final int target = defaultPage;
                    post(() -> scrollTo(0, pages.getChildAt(target).getTop()));
                }
                if (onLoad != null) {
                    onLoad.loadComplete(count);
                }
            } catch (Exception | OutOfMemoryError e) {
                if (onError != null) {
                    onError.onError(e);
                }
            } finally {
                if (file != null) {
                    file.delete();
                }
            }
        }
    }
}
