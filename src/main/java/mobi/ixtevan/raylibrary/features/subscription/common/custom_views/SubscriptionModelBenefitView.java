/*
 * Builds a horizontal row in code, with no layout file: a square icon at the start and a title
 * beside it, both centred vertically.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.custom_views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import mobi.ixtevan.raylibrary.utils.S;

/**
 * One benefit line of a subscription model box: an icon and the benefit's title.
 */
public class SubscriptionModelBenefitView extends LinearLayout {

    public SubscriptionModelBenefitView(@NonNull Context context, String title, Drawable icon) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = S.utils.dipToPixels(context, 4);
        // Padding is applied above and below only; the sides get none.
        setPadding(0, padding, 0, padding);

        int iconSize = S.utils.dipToPixels(context, 16);
        ImageView ivIcon = new ImageView(context);
        ivIcon.setImageDrawable(icon);
        addView(ivIcon, new LayoutParams(iconSize, iconSize));

        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        // Width 0 with weight 1 makes the title take whatever width the icon and its start margin
        // leave, so a long title wraps instead of pushing the icon out.
        LayoutParams titleParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        titleParams.setMarginStart(S.utils.dipToPixels(context, 8));
        addView(tvTitle, titleParams);
    }
}
