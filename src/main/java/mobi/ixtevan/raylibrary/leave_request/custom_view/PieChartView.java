/*
 * Draws a ring chart by stacking one horizontal ProgressBar per ProgressObject inside
 * layout_pie_chart, each bar filling its parent. Each bar gets a recolored copy of the
 * decoview_full drawable. It then gets either its final max and progress at once or a
 * ProgressBarAnimation that grows progress from zero. Both paths double the max and value before
 * casting them to int, so half-day steps survive the truncation. Bars added later are drawn over
 * earlier ones, so the list order decides the layering.
 */
package mobi.ixtevan.raylibrary.leave_request.custom_view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RotateDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.leave_request.object.ProgressObject;

public class PieChartView extends RelativeLayout {

    private RelativeLayout pieChartLayout;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.piechart_layout, this);
        pieChartLayout = findViewById(R.id.layout_pie_chart);
    }

    /**
     * Draws the bars in list order; an empty list adds nothing.
     */
    public void drawListOfProgressBar(List<ProgressObject> progressObject) {
        for (ProgressObject progress : progressObject) {
            drawProgressBar(progress);
        }
    }

    public void drawProgressBar(ProgressObject progressObject) {
        ProgressBar mProgress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        mProgress.setIndeterminate(false);
        // Each bar loads its own drawable through getDrawable(int) and recolors it. The
        // drawable is mutated, so each bar keeps its own color.
        mProgress.setProgressDrawable(getDrawable(progressObject.getColor()));

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mProgress.setLayoutParams(params);

        if (progressObject.isAnimated()) {
            mProgress.startAnimation(getProgressBarAnimation(progressObject.getMax(), progressObject.getValue(), mProgress));
        } else {
            // Example: max 10 and value 2.5 become 20 and 5, while a value of 2.3 becomes 4.6 and
            // truncates to 4.
            float max = progressObject.getMax() * 2;
            float value = progressObject.getValue() * 2;
            mProgress.setMax((int) max);
            mProgress.setProgress((int) value);
        }

        pieChartLayout.addView(mProgress);
    }

    private ProgressBarAnimation getProgressBarAnimation(float max, float value, ProgressBar progressBar) {
        ProgressBarAnimation anim = new ProgressBarAnimation(progressBar, max, value);

        if (value > 0) {
            // Duration grows with the value at 25 ms per unit, so 8 days take 200 ms; zero or
            // negative values use 25 ms.
            anim.setDuration((long) (value * 25));
        } else {
            anim.setDuration(25);
        }
        return anim;
    }

    private Drawable getDrawable(int color) {
        Drawable circularDrawable = getResources().getDrawable(R.drawable.decoview_full).mutate();
        // The cast requires decoview_full to be a RotateDrawable that wraps a GradientDrawable;
        // any other drawable type throws ClassCastException.
        RotateDrawable rotateDrawable = (RotateDrawable) circularDrawable;

        GradientDrawable gradientDrawable = (GradientDrawable) rotateDrawable.getDrawable();
        // If the rotate drawable holds no inner drawable, it is returned without a new color.
        if (gradientDrawable != null) {
            gradientDrawable.setColor(getResources().getColor(color));
        }
        return circularDrawable;
    }

    /**
     * On every frame it sets the doubled max and the target value scaled by interpolatedTime, so
     * progress rises from 0 to the target. The doubling matches the non-animated path, so both
     * paths end at the same int values.
     */
    public static class ProgressBarAnimation extends Animation {
        private float max;
        private float value;
        private ProgressBar progressBar;

        ProgressBarAnimation(ProgressBar progressBar, float max, float value) {
            this.progressBar = progressBar;
            this.max = max;
            this.value = value;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            super.applyTransformation(interpolatedTime, transformation);
            float animatedValue = (value * interpolatedTime);
            float animatedMaxValue = max * 2;
            progressBar.setMax((int) animatedMaxValue);
            progressBar.setProgress((int) (animatedValue * 2));
        }
    }
}
