/*
 * Keeps one Matrix as the only transform of the image and changes it in three ways. fitImage
 * resets it to fit and centre whenever the drawable or the view size changes, zoomBy scales it
 * about a focus point, and drags translate it. currentZoom tracks magnification relative to the
 * fitted state and decides whether panning is allowed, what a double tap does and whether the
 * parent may take touches. After each scale or pan, keepInBounds shifts the matrix so the image
 * covers the view or is centred in it, and then setImageMatrix applies it.
 */
package mobi.ixtevan.raylibrary.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image the user can zoom with two fingers (from fit-to-view up to maxZoom times), pan while
 * zoomed, and reset or zoom in with a double tap. The image starts fitted and centred.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * Zoom 1 is the fitted size; currentZoom never goes below it.
     */
    private static final float MIN_ZOOM = 1f;

    private final Matrix matrix = new Matrix();
    private final PointF lastTouch = new PointF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float maxZoom = 3f;
    /**
     * Magnification over the fitted image: zoomBy keeps it within MIN_ZOOM..maxZoom and fitImage
     * resets it to 1.
     */
    private float currentZoom = 1f;
    private boolean dragging;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type is needed for setImageMatrix to take effect; other scale types
        // ignore the matrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is the change since the previous scale event, so successive calls
                // multiply into currentZoom.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (currentZoom > MIN_ZOOM) {
                    fitImage();
                } else {
                    // From the fitted state, a double tap zooms to 2x about the tap point, or to
                    // maxZoom if that is lower (maxZoom 1.5 gives 1.5x).
                    zoomBy(Math.min(2f, maxZoom), e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    /** The largest magnification, relative to the fitted image. */
    public void setMaxZoom(float maxZoom) {
        // Values below 1 are raised to 1, so a maximum of 0.5 turns zoom off instead of shrinking
        // the image.
        this.maxZoom = Math.max(MIN_ZOOM, maxZoom);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each new image starts fitted. Before layout the width is 0 and fitImage returns early,
        // so onSizeChanged does the fitting later.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see each event before the drag logic, so isInProgress below already
        // reflects this event.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch.set(event.getX(), event.getY());
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only while zoomed and no pinch is running. The finger's move since
                // lastTouch is applied, then pulled back into bounds.
                if (dragging && !scaleDetector.isInProgress() && currentZoom > MIN_ZOOM) {
                    matrix.postTranslate(event.getX() - lastTouch.x, event.getY() - lastTouch.y);
                    keepInBounds();
                    setImageMatrix(matrix);
                }
                // lastTouch is updated even when not panning, so the first pan after a pinch
                // starts from the current finger position instead of jumping.
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Takes the event's first-pointer position as the new reference point for the next
                // move.
                lastTouch.set(event.getX(), event.getY());
                break;
        }
        // While zoomed, the parent is told not to intercept, so drags pan the image; at the fitted
        // size the parent can take swipes again.
        getParent().requestDisallowInterceptTouchEvent(currentZoom > MIN_ZOOM);
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Example: with currentZoom 2.5, maxZoom 3 and factor 1.5, the target is min(3, 3.75) = 3
        // and the applied factor becomes 3 / 2.5 = 1.2, so the zoom lands exactly on the limit.
        float target = Math.max(MIN_ZOOM, Math.min(maxZoom, currentZoom * factor));
        factor = target / currentZoom;
        currentZoom = target;
        matrix.postScale(factor, factor, focusX, focusY);
        keepInBounds();
        setImageMatrix(matrix);
    }

    /** Scales the image to fit the view and centres it. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // With no drawable, before layout, or for a drawable with no intrinsic size, there is
        // nothing to fit and the matrix is left as it is.
        if (drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // The smaller ratio keeps the whole image visible. A 400x200 image in a 200x200 view gets
        // min(0.5, 1.0) = 0.5 and becomes 200x100; the next step then offsets it 50px from the
        // top.
        float scale = Math.min((float) viewWidth / drawable.getIntrinsicWidth(),
                (float) viewHeight / drawable.getIntrinsicHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - drawable.getIntrinsicWidth() * scale) / 2f,
                (viewHeight - drawable.getIntrinsicHeight() * scale) / 2f);
        // Reset so zoom limits and panning are measured from this fitted state.
        currentZoom = MIN_ZOOM;
        setImageMatrix(matrix);
    }

    /** Keeps the zoomed image covering the view (or centred where it is smaller). */
    private void keepInBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // Maps the drawable's bounds through the matrix to find where the image lands on screen.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        // Per axis, an image no wider than the view is centred. A wider one moves only to close a
        // gap: a left edge at 20 is shifted by -20 to meet the view's edge.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        // The same rule applies vertically, using height, top and bottom.
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
    }
}
