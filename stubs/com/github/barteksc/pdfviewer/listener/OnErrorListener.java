// Stand-in for android-pdf-viewer (com.github.barteksc), which Maven Central does not serve:
// called when the document cannot be opened.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {

    void onError(Throwable t);
}
