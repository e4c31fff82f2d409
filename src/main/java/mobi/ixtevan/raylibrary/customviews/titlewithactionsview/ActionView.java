/*
 * Renders one ActionViewContent as a row. The row has an optional icon and either a single title
 * or a larger title with a subtitle, plus a content line shown only when the content is non-empty.
 */
package mobi.ixtevan.raylibrary.customviews.titlewithactionsview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import mobi.ixtevan.raylibrary.databinding.ViewActionBinding;

public class ActionView extends ConstraintLayout {

    private ViewActionBinding binding;

    public ActionView(Context context) {
        super(context);
        init();
    }

    public ActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewActionBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setContent(ActionViewContent content) {
        // A null content leaves the view unchanged.
        if (content == null) return;

        binding.actionIcon.setVisibility(content.showIcon() ? VISIBLE : GONE);
        // A non-empty subtitle switches to the two-line layout. Otherwise only actionTitle is
        // shown and bigTitle and subTitle are hidden.
        if (!TextUtils.isEmpty(content.getSubTitle())) {
            binding.actionTitle.setVisibility(GONE);
            binding.bigTitle.setVisibility(VISIBLE);
            binding.subTitle.setVisibility(VISIBLE);

            binding.bigTitle.setText(content.getTitle());
            // The title colour is always applied, so it must be a colour resource id;
            // ActionViewContent's constructors replace its -1 default with one.
            binding.bigTitle.setTextColor(ContextCompat.getColor(getContext(), content.getTitleTextColor()));
            binding.subTitle.setText(content.getSubTitle());
            // -1 means no subtitle colour was set, so the colour from the layout is kept.
            if (content.getSubTitleTextColor() != -1) {
                binding.subTitle.setTextColor(ContextCompat.getColor(getContext(), content.getSubTitleTextColor()));
            }
        } else {
            binding.actionTitle.setVisibility(VISIBLE);
            binding.bigTitle.setVisibility(GONE);
            binding.subTitle.setVisibility(GONE);
            binding.actionTitle.setText(content.getTitle());
            binding.actionTitle.setTextColor(ContextCompat.getColor(getContext(), content.getTitleTextColor()));
        }
        if (TextUtils.isEmpty(content.getContent())) {
            binding.actionContent.setVisibility(GONE);
        } else {
            binding.actionContent.setVisibility(VISIBLE);
            binding.actionContent.setText(content.getContent());
            // As with the subtitle, -1 keeps the current colour. A colour set by an earlier
            // setContent call is not reset, so a reused view can keep it.
            if (content.getContentTextColor() != -1) {
                binding.actionContent.setTextColor(ContextCompat.getColor(getContext(), content.getContentTextColor()));
            }
        }
    }
}
