/*
 * Draws page dots over a bottom strip that it reserves under each item of a RecyclerView. The
 * constructor turns dp sizes into pixels once. onDrawOver centres a row with one dot per adapter
 * item and highlights the first fully visible position, falling back to the first partly visible
 * one.
 */
package mobi.ixtevan.raylibrary.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mobi.ixtevan.raylibrary.R;

/**
 * Draws a row of dots under a horizontal, one-page-at-a-time RecyclerView (a snapped carousel),
 * the dot of the page in view filled in the app colour, the others grey; reserves room for them
 * below the items.
 */
public class CirclePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    private final int activeColor;
    private final int inactiveColor = 0x66888888;
    private final float dotRadius;
    private final float dotSpacing;
    private final int indicatorHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePagerIndicatorDecoration(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        activeColor = ContextCompat.getColor(context, R.color.color_app);
        // Sizes are dp scaled by density: at density 2 the radius is 6 px, the gap between dots 16
        // px and the strip 32 px.
        dotRadius = 3 * density;
        dotSpacing = 8 * density;
        indicatorHeight = (int) (16 * density);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // No dots for a missing adapter, an empty list or a single item.
        if (adapter == null || adapter.getItemCount() <= 1) {
            return;
        }
        int itemCount = adapter.getItemCount();
        // Width of all dots and gaps. At density 2 with 4 items it is 2*6*4 + 16*3 = 96 px, so on
        // a 400 px wide list the first centre is (400 - 96)/2 + 6 = 158 and each next one is 28 px
        // further right.
        float totalWidth = 2 * dotRadius * itemCount + dotSpacing * (itemCount - 1);
        float startX = (parent.getWidth() - totalWidth) / 2f + dotRadius;
        // Dots sit vertically in the middle of the reserved strip at the bottom of the list.
        float y = parent.getHeight() - indicatorHeight / 2f;

        int active = RecyclerView.NO_POSITION;
        // With any other layout manager, active stays NO_POSITION and every dot is drawn grey.
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            active = layoutManager.findFirstCompletelyVisibleItemPosition();
            if (active == RecyclerView.NO_POSITION) {
                active = layoutManager.findFirstVisibleItemPosition();
            }
        }
        for (int i = 0; i < itemCount; i++) {
            paint.setColor(i == active ? activeColor : inactiveColor);
            canvas.drawCircle(startX + i * (2 * dotRadius + dotSpacing), y, dotRadius, paint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets this bottom offset, which leaves room for the dots below the item's
        // content.
        outRect.bottom = indicatorHeight;
    }
}
