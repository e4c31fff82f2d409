package mobi.ixtevan.raylibrary.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Full-area loading indicator: a centred spinner that screens show or hide with setVisibility
 * while their content loads; hideLoader() hides it again.
 */
public class LoaderView extends FrameLayout {

    public LoaderView(@NonNull Context context) {
        super(context);
        init();
    }

    public LoaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ProgressBar progressBar = new ProgressBar(getContext());
        // A spinner of its own size, centred in the whole area the loader covers.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Swallows touches so the content under the loader cannot be used while it shows.
        setClickable(true);
    }

    /**
     * GONE, not INVISIBLE, so the hidden loader takes no layout space; setVisibility(VISIBLE)
     * shows it again.
     */
    public void hideLoader() {
        setVisibility(GONE);
    }
}
