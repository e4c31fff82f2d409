/*
 * A card-shaped status badge with text on an inner card. Its text, background color and an
 * optional compact style are read from XML attributes during construction. The text and color can
 * also be changed later through setText and setColor.
 */
package mobi.ixtevan.raylibrary.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.databinding.ViewStatusBadgeBinding;
import mobi.ixtevan.raylibrary.utils.S;

public class StatusBadgeView extends CardView {

    private ViewStatusBadgeBinding binding;

    public StatusBadgeView(@NonNull Context context) {
        super(context);
        init(null, 0);
    }

    public StatusBadgeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public StatusBadgeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        binding = ViewStatusBadgeBinding.inflate(LayoutInflater.from(getContext()), this, true);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBadgeView, defStyleAttr, 0);
        String badgeText = typedArray.getString(R.styleable.StatusBadgeView_badgeText);
        // The color is read as a raw ARGB int, with -1 meaning not set. Because -1 is 0xFFFFFFFF,
        // opaque white given in XML is treated as unset and not applied.
        int badgeColor = typedArray.getInt(R.styleable.StatusBadgeView_badgeColor, -1);
        boolean minimalStyle = typedArray.getBoolean(R.styleable.StatusBadgeView_isMinimalStyle, false);
        typedArray.recycle();

        if (!TextUtils.isEmpty(badgeText)) {
            setText(badgeText);
        }

        if (badgeColor != -1) {
            binding.statusBadge.setCardBackgroundColor(badgeColor);
        }

        // The compact style is skipped in the layout editor preview, so the preview shows the
        // default size. Otherwise the badge is set to 80dp wide, the text gets 8dp horizontal and
        // 4dp vertical padding, and the text size is 12sp. The cast requires statusBadge's layout
        // params to be FrameLayout.LayoutParams.
        if (minimalStyle && !isInEditMode()) {
            ((FrameLayout.LayoutParams) binding.statusBadge.getLayoutParams()).width = S.utils.dipToPixels(80);
            binding.statusText.setPadding(S.utils.dipToPixels(8), S.utils.dipToPixels(4), S.utils.dipToPixels(8), S.utils.dipToPixels(4));
            binding.statusText.setTextSize(12);
        }
    }

    /**
     * This overload takes a string resource ID, not a number to display.
     */
    public void setText(int textResource) {
        binding.statusText.setText(textResource);
    }

    public void setText(String displayText) {
        binding.statusText.setText(displayText);
    }

    /**
     * Unlike the XML attribute, which is already a color value, this takes a color resource and
     * resolves it through the view's context.
     */
    public void setColor(@ColorRes int colorRes) {
        binding.statusBadge.setCardBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

}
