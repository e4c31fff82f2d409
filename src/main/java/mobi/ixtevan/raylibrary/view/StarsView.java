package mobi.ixtevan.raylibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import mobi.ixtevan.raylibrary.R;

/**
 * A five-star rating input. Once activated, tapping a star sets the rating; with the send button
 * shown (the default) the listener gets the rating when it is pressed, and with hideSubmitButton
 * set (a form that sends the value itself) the listener, if any, gets it at once on the tap.
 * dismiss() hides the view and clears the rating.
 */
public class StarsView extends LinearLayout {

    /** Gets the rating (1..5) the user chose. */
    public interface OnStarClickListener {
        void onStarClick(int rate);
    }

    /** Set before activate() to rate without the send button. */
    public boolean hideSubmitButton = false;

    private final StarsDisplay starsDisplay;
    private final Button submitButton;
    private OnStarClickListener onStarClickListener;

    public StarsView(Context context) {
        this(context, null);
    }

    public StarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The stars run starSizeDp() during the StarsDisplay constructor, so the override returns
        // a constant.
        starsDisplay = new StarsDisplay(context) {
            @Override
            protected float starSizeDp() {
                return 36;
            }
        };
        addView(starsDisplay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        submitButton = new Button(context);
        submitButton.setText(R.string.send);
        // Stays disabled until setValue() holds a rating above 0.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(v -> {
            // A rating of 0 is never reported, even if the button is clicked while enabled.
            if (onStarClickListener != null && getValue() > 0) {
                onStarClickListener.onStarClick(getValue());
            }
        });
        addView(submitButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Makes the stars tappable, starting from no rating. */
    public void activate() {
        // Every activate() clears the rating and replaces the star listeners, so calling it again
        // starts over.
        setValue(0);
        // hideSubmitButton is read here for the button and on each tap for reporting. Changing it
        // after activate() changes the reporting but not the button.
        submitButton.setVisibility(hideSubmitButton ? GONE : VISIBLE);
        for (int i = 0; i < StarsDisplay.STARS; i++) {
            final int rate = i + 1;
            // rate is fixed per star, so tapping the third star sets and reports 3.
            starsDisplay.stars[i].setOnClickListener(v -> {
                setValue(rate);
                if (hideSubmitButton && onStarClickListener != null) {
                    onStarClickListener.onStarClick(rate);
                }
            });
        }
    }

    /** Hides the view and clears the rating. */
    public void dismiss() {
        // This also disables the button. The star listeners stay attached until the next
        // activate().
        setValue(0);
        setVisibility(GONE);
    }

    public void setOnStarClickListener(OnStarClickListener listener) {
        this.onStarClickListener = listener;
    }

    public void setValue(int value) {
        starsDisplay.setValue(value);
        // Reads back the clamped value, so setValue(7) stores 5 and enables the button.
        submitButton.setEnabled(starsDisplay.getValue() > 0);
    }

    public int getValue() {
        return starsDisplay.getValue();
    }
}
