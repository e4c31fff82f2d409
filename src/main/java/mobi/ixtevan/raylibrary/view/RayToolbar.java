/*
 * A RelativeLayout that inflates ray_toolbar_new into itself and caches its child views. Callers
 * then shape it through setupHeader with a ToolbarConfig, or through setters for the title, back
 * icon, right and extra icon buttons, right text, domain logo and search bar. setupHeader stores
 * the activity that the back button's click and setupSearchFilter use, so it must run before
 * either is used. The right icon button and the domain button are handled as alternatives: each
 * right-button setter shows one and hides or replaces the other.
 */
package mobi.ixtevan.raylibrary.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import java.util.Map;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.CommunitySwitcherActivity;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.common.searchfilter.model.SearchFilter;
import mobi.ixtevan.raylibrary.common.searchfilter.ui.SearchFilterCallback;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.utils.ResourceUtils;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.rayui.FFButton;

public class RayToolbar extends RelativeLayout {

    /**
     * Assigned only in setupHeader and null until then; read by the back-button click and by
     * setupSearchFilter.
     */
    private Activity mActivity;
    private TextView mTitleBig;
    private TextView mTitleSmall;
    private View mSeparator;
    private AppCompatImageView mImageBack;
    private AppCompatImageView dropDownIcon;


    protected RoundedImageView leftDomainImage;
    protected CustomImageView mBtnDomain;
    private CustomImageView mBtnRight;
    private CustomImageView mBtnExtra;
    private FFButton textRight;
    private Button textRightToolbar;
    private SearchBar searchBar;

    public RayToolbar(Context context) {
        super(context);
        init();
    }

    public RayToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RayToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's children here. The lookups below
        // return null for any id the layout lacks, which is why many setters check their view
        // first.
        inflate(getContext(), R.layout.ray_toolbar_new, this);
        mTitleBig = findViewById(R.id.label_title_big);
        mTitleSmall = findViewById(R.id.label_title_small);
        mSeparator = findViewById(R.id.separator);
        mImageBack = findViewById(R.id.back_icon);
        mBtnRight = findViewById(R.id.button_right);
        mBtnDomain = findViewById(R.id.button_right_domain);
        mBtnExtra = findViewById(R.id.button_extra);
        textRight = findViewById(R.id.textView_right);
        textRightToolbar = findViewById(R.id.right_text);
        searchBar = findViewById(R.id.searchBar);
        leftDomainImage = findViewById(R.id.left_domain_image);
        dropDownIcon = findViewById(R.id.drop_down_icon);
    }

    public void setSeparatorVisibility(int visibility) {
       if(mSeparator != null) {
           mSeparator.setVisibility(visibility);
       }
    }

    public void hideExtraButton() {
        mBtnExtra.setVisibility(GONE);
    }

    public void hideExtraRightText() {
        textRightToolbar.setVisibility(GONE);
    }

    public Button getRightText(){
        return textRightToolbar;
    }

    /**
     * A null config hides the whole toolbar and leaves every child untouched. Otherwise the config
     * type decides which title is shown. setLayout runs after the switch and sets the separator to
     * GONE, so the separator ends up hidden for both MAIN and SUB. setupLogoIcon runs last, so its
     * domain-button visibility overrides anything set earlier.
     */
    public void setupHeader(Activity activity, ToolbarConfig toolbarConfig) {
        mActivity = activity;
        if (toolbarConfig == null) {
            this.setVisibility(GONE);
        } else {
            switch (toolbarConfig.type) {
                case MAIN:
                    if (mTitleBig != null) {
                        mTitleBig.setVisibility(VISIBLE);
                        mTitleBig.setText(toolbarConfig.title);
                        // With a gradient app configuration the MAIN title hides the separator at
                        // once; SUB never consults this flag.
                        if (AppConfig.isGradient)
                            setSeparatorVisibility(GONE);
                    }
                    break;

                case SUB:
                    if (mTitleSmall != null) {
                        mTitleSmall.setVisibility(VISIBLE);
                        mTitleSmall.setText(toolbarConfig.title);
                    }
                    if (mSeparator != null) {
                        mSeparator.setVisibility(VISIBLE);
                    }
                    break;
            }
            if (toolbarConfig.backEnabled) {
                enableBackButton();
            }
            setLayout();
            setupLogoIcon(toolbarConfig);
        }
    }

    /**
     * Does nothing unless the fragment is shown in a bottom tab. A static left-corner logo takes
     * priority and leaves the right domain button untouched. Without one, the right domain button
     * gets the static corner logo if one is configured, or else the active domain's small image
     * URL. The button is hidden when the config asks for no right logo.
     */
    private void setupLogoIcon(@NonNull ToolbarConfig toolbarConfig){
        if(toolbarConfig.isFragmentDisplayedInBottomTab){
            int resId = ResourceUtils.getStaticLogoCornerLeftResId();
            if(resId != 0){
                leftDomainImage.setVisibility(VISIBLE);
                leftDomainImage.setImageResource(resId);
            } else {
                // The community switcher opens only when more than one domain exists; with a
                // single domain the button gets no click listener.
                if (DomainManager.getDomains().size() > 1) {
                    mBtnDomain.setOnClickListener(v -> getContext().startActivity(
                            new Intent(getContext(), CommunitySwitcherActivity.class)));
                }
                resId = ResourceUtils.getStaticLogoCornerResId();

                // Example: resId 0 with hasRightDomainLogo true falls to the URL branch; any resId
                // with hasRightDomainLogo false reaches GONE.
                if(resId != 0 && toolbarConfig.hasRightDomainLogo){
                    mBtnDomain.setImageResource(resId);
                    mBtnDomain.setVisibility(VISIBLE);
                }
                else if(toolbarConfig.hasRightDomainLogo){
                    mBtnDomain.setImageUrl(DomainManager.getActiveDomain().getImgSmURL());
                    mBtnDomain.setVisibility(VISIBLE);
                } else {
                    mBtnDomain.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Tints the extra and right icons white with SRC_ATOP, which recolours their opaque pixels. It
     * always hides the separator, including when called from setupHeader.
     */
    public void setLayout() {
        int white = ContextCompat.getColor(getContext(), R.color.white);
        if (mBtnExtra != null) {
            mBtnExtra.setColorFilter(white, PorterDuff.Mode.SRC_ATOP);
        }
        if (mBtnRight != null) {
            mBtnRight.setColorFilter(white, PorterDuff.Mode.SRC_ATOP);
        }
        setSeparatorVisibility(GONE);
    }

    public void hideTitle() {
        if (mTitleSmall != null) {
            mTitleSmall.setVisibility(GONE);
        }
        if (mTitleBig != null) {
            mTitleBig.setVisibility(GONE);
        }
    }

    /**
     * The listener reads mActivity when clicked, not now. The back action runs before the keyboard
     * is hidden.
     */
    public void enableBackButton() {
        mImageBack.setVisibility(VISIBLE);
        mImageBack.setOnClickListener(v -> {
            mActivity.onBackPressed();
            S.hideKeyboard(mActivity);
        });
    }

    public void disableBackButton() {
        mImageBack.setVisibility(View.GONE);
    }

    public View getRightButton() {
        return mBtnRight;
    }

    public View getBackButton(){
        return mImageBack;
    }

    /**
     * Shows the domain button with the given logo. A configured static corner logo overrides
     * logoUrl, so the URL is used only when the resource id is 0. Unlike setupLogoIcon, this does
     * not depend on the config flags.
     */
    public void setRightButton(String logoUrl) {
        mBtnDomain.setVisibility(VISIBLE);
        if (DomainManager.getDomains().size() > 1) {
            mBtnDomain.setOnClickListener(v -> getContext().startActivity(
                new Intent(getContext(), CommunitySwitcherActivity.class)));
        }
        // check for static logo config set up
        int resId = ResourceUtils.getStaticLogoCornerResId();
        if(resId != 0){
            mBtnDomain.setImageResource(resId);
        } else {
            mBtnDomain.setImageUrl(logoUrl);
        }
    }

    /**
     * -1 is the sentinel for "no tint", so the drawable keeps its own colours.
     */
    public void setRightButton(int drawableId, View.OnClickListener onClickListener) {
        setRightButton(drawableId, -1, onClickListener);
    }

    /**
     * Hides the domain button so the icon given here takes its place. It sets nothing at all when
     * the right button view is missing from the layout. A colorId other than -1 is resolved as a
     * colour resource and applied with SRC_ATOP.
     */
    public void setRightButton(int drawableId, int colorId, View.OnClickListener onClickListener) {
        if (mBtnRight != null) {
            mBtnDomain.setVisibility(GONE);
            mBtnRight.setVisibility(VISIBLE);
            mBtnRight.setOnClickListener(onClickListener);
            mBtnRight.setImageResource(drawableId);
            if (colorId != -1) {
                mBtnRight.setColorFilter(ContextCompat.getColor(getContext(), colorId), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    public void setRightText(String title, boolean transparentToolbar) {
        setRightText(title, transparentToolbar, null);
    }

    /**
     * transparentToolbar picks between the FFButton and the plain Button. A null listener leaves
     * any earlier listener in place but disables the view. For example, setRightText("Done",
     * false) shows a disabled "Done" on the Button.
     */
    public void setRightText(@Nullable String title, boolean transparentToolbar,  @Nullable View.OnClickListener onClickListener) {
            if(transparentToolbar) {
                if(textRight != null) {
                    textRight.setVisibility(VISIBLE);
                    textRight.setText(title);
                    if(null != onClickListener)
                        textRight.setOnClickListener(onClickListener);
                    textRight.setEnabled(onClickListener != null);
                }
            } else {
                if(textRightToolbar != null) {
                    textRightToolbar.setVisibility(VISIBLE);
                    textRightToolbar.setText(title);
                    if(null != onClickListener)
                        textRightToolbar.setOnClickListener(onClickListener);
                    textRightToolbar.setEnabled(onClickListener != null);
                }
            }
    }

    /**
     * The colour is applied before delegating, so the text set by the three-argument overload is
     * drawn in it. Only the non-transparent branch also forces visibility here, and the delegate
     * shows either view anyway.
     */
    public void setRightText(int color, @Nullable String title, boolean transparentToolbar, @Nullable View.OnClickListener onClickListener) {
        if(transparentToolbar) {
            if(textRight != null) {
                textRight.setTextColor(color);
            }
        } else {
            if(textRightToolbar != null) {
                textRightToolbar.setTextColor(color);
                textRightToolbar.setVisibility(VISIBLE);
            }
        }
        setRightText(title, transparentToolbar, onClickListener);
    }


    public void setExtraButton(int drawableId, View.OnClickListener onClickListener) {
        setExtraButton(drawableId, -1, onClickListener);
    }

    public void setExtraButton(int drawableId, int colorId, View.OnClickListener onClickListener) {
        if (mBtnExtra != null) {
            mBtnExtra.setVisibility(VISIBLE);
            mBtnExtra.setOnClickListener(onClickListener);
            mBtnExtra.setImageResource(drawableId);
            if (colorId != -1) {
                mBtnExtra.setColorFilter(ContextCompat.getColor(getContext(), colorId), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * Makes the big title the only visible title. It dereferences both title views without the
     * null checks that setmTitleSmall uses for the big one.
     */
    public void setmTitleBig(String title) {
        mTitleBig.setVisibility(VISIBLE);
        mTitleSmall.setVisibility(GONE);
        mTitleBig.setText(title);
    }

    public void setmTitleSmall(String title) {
        mTitleSmall.setVisibility(VISIBLE);
        if (mTitleBig != null) {
            mTitleBig.setVisibility(GONE);
        }
        mTitleSmall.setText(title);
    }

    public void setupSearchAsPrimaryButton(SearchBar.Callback callback) {
        setupSearchAsPrimaryButton(callback, false);
    }

    /**
     * The search icon goes into the right-button slot, so any domain button is hidden. Tapping it
     * shows the search bar. With searchOnTextChange the bar is asked to search as the text changes
     * rather than only on submit.
     */
    public void setupSearchAsPrimaryButton(SearchBar.Callback callback, boolean searchOnTextChange) {
        setRightButton(R.drawable.ic_search, v -> searchBar.show());
        searchBar.setCallback(callback);
        if (searchOnTextChange) {
            searchBar.triggerSearchOnTextChanges();
        }
    }

    public void setupSearchAsSecondaryButton(SearchBar.Callback callback) {
        setupSearchAsSecondaryButton(callback, false);
    }

    /**
     * Same as the primary variant, but it uses the extra button, so the right button and the
     * domain logo stay as they are.
     */
    public void setupSearchAsSecondaryButton(SearchBar.Callback callback, boolean searchOnTextChange) {
        setExtraButton(R.drawable.ic_search, v -> searchBar.show());
        searchBar.setCallback(callback);
        if (searchOnTextChange) {
            searchBar.triggerSearchOnTextChanges();
        }
    }

    /**
     * Casts the activity stored by setupHeader. An activity that is not a RayBaseActivity throws
     * ClassCastException.
     */
    public void setupSearchFilter(Map<String, SearchFilter> searchFilters, SearchFilterCallback callback) {
        searchBar.setupSearchFilter((RayBaseActivity) mActivity, searchFilters, callback);
    }

    public SearchBar getSearchBar() {
        return searchBar;
    }

    public void setBackIcon(@DrawableRes int iconId) {
        mImageBack.setImageResource(iconId);
    }

    /**
     * Shows the drop-down icon and wires its click; nothing here hides it again.
     */
    public void setCenterDownIcon(View.OnClickListener onDropDownListener) {
        dropDownIcon.setVisibility(VISIBLE);
        dropDownIcon.setOnClickListener(onDropDownListener);
    }

    public void setmTitleBigClickListener(View.OnClickListener onClickListener) {
        mTitleBig.setOnClickListener(onClickListener);
    }

    /**
     * Returns the title view for the given type, or null when that view was not found in the
     * layout or the type matches no case.
     */
    public View getTitle(Type bar) {
        switch (bar) {
            case MAIN:
                return mTitleBig != null ? mTitleBig : null;

            case SUB:
                return mTitleSmall != null ? mTitleSmall : null;

        }
        return null;
    }

    public enum Type {
        MAIN,
        SUB
    }
}
