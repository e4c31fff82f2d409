/*
 * Declares the binding type for the form-details layout, which keeps the layout's views as public
 * final fields and holds two bindable variables, a FormDetailsViewModel and a
 * DynamicFieldViewModel. A subclass passes every view in through the protected constructor and
 * implements the two setters, which store the variables and drive rebinding. The static inflate
 * methods create an instance by inflating R.layout.fragment_form_details, while bind attaches one
 * to a view that is already inflated. The overloads that take no component use DataBindingUtil's
 * default component.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.dynamic.base.DynamicFieldViewModel;
import mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Abstract: the setters and the binding logic are left to a subclass, while callers work only
 * through this type's fields, getters and factories.
 */
public abstract class FragmentFormDetailsBinding extends ViewDataBinding {
    @Bindable
    protected FormDetailsViewModel mViewModel;
    /**
     * Second layout variable, stored by the subclass's setDynamicViewModel and read back through
     * getDynamicViewModel.
     */
    @Bindable
    protected DynamicFieldViewModel mDynamicViewModel;

    /**
     * Views arrive in the same order as the fields; _localFieldCount is the number of observable
     * fields the subclass watches, and it is passed to the superclass unchanged.
     */
    protected FragmentFormDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout addCommentLayout, TextView addCommentOuterSection, TextView addressLabelText
        , TextView addressText, Barrier chipsBarrier, MaterialDivider commentsDivider
        , TextView commentsLabelText, LinearLayout commentsLayout, RecyclerView commentsRecycler
        , MaterialButtonToggleGroup commentsToggleButton, TextView detailsLabelText
        , LinearLayout dynamicLayout, TextInputEditText editTextMessageSection
        , MaterialButton externalCommentsButton, TextView formDescriptionTitle
        , TextView formDescriptionValue, TextView formTitleText, ImageButton imageButtonAttach
        , MaterialButton internalCommentsButton, TextView invoicesLabelText
        , RecyclerView invoicesRecycler, TextInputLayout messageInput, TextView noCommentsText
        , MaterialDivider paidInvoicesDivider, TextView paidInvoicesLabelText
        , RecyclerView paidInvoicesRecycler, TextView phoneLabelText, TextView phoneText
        , TextView postLabelText, ProgressBar progressBar, TextView ratingTitleText
        , RatingBar starRatingBar, Chip statusChangeChip, Chip statusChip
        , TextView submissionByLabelText, TextView submissionByText
        , TextView submissionDateLabelText, TextView submissionDateText
        , TextView submissionIdLabelText, TextView submissionIdText, TextView submitRatingText
        , TextView textViewAttachmentsCount, MaterialDivider titleDivider, RayToolbar toolbar
    ) {
        // The superclass must be built first, and the lines below only store the references they
        // are given.
        super(_bindingComponent, _root, _localFieldCount);
        // Every view field is final, so each must be assigned exactly once here; a view added to
        // the layout needs both a new parameter and a new assignment.
        this.addCommentLayout = addCommentLayout;
        this.addCommentOuterSection = addCommentOuterSection;
        this.addressLabelText = addressLabelText;
        this.addressText = addressText;
        // A Barrier is a ConstraintLayout helper, not a drawn widget, but it is held the same way
        // as the views around it.
        this.chipsBarrier = chipsBarrier;
        this.commentsDivider = commentsDivider;
        this.commentsLabelText = commentsLabelText;
        this.commentsLayout = commentsLayout;
        this.commentsRecycler = commentsRecycler;
        this.commentsToggleButton = commentsToggleButton;
        this.detailsLabelText = detailsLabelText;
        this.dynamicLayout = dynamicLayout;
        this.editTextMessageSection = editTextMessageSection;
        this.externalCommentsButton = externalCommentsButton;
        this.formDescriptionTitle = formDescriptionTitle;
        this.formDescriptionValue = formDescriptionValue;
        this.formTitleText = formTitleText;
        this.imageButtonAttach = imageButtonAttach;
        this.internalCommentsButton = internalCommentsButton;
        this.invoicesLabelText = invoicesLabelText;
        this.invoicesRecycler = invoicesRecycler;
        this.messageInput = messageInput;
        this.noCommentsText = noCommentsText;
        this.paidInvoicesDivider = paidInvoicesDivider;
        this.paidInvoicesLabelText = paidInvoicesLabelText;
        this.paidInvoicesRecycler = paidInvoicesRecycler;
        this.phoneLabelText = phoneLabelText;
        this.phoneText = phoneText;
        this.postLabelText = postLabelText;
        this.progressBar = progressBar;
        this.ratingTitleText = ratingTitleText;
        this.starRatingBar = starRatingBar;
        this.statusChangeChip = statusChangeChip;
        this.statusChip = statusChip;
        this.submissionByLabelText = submissionByLabelText;
        this.submissionByText = submissionByText;
        this.submissionDateLabelText = submissionDateLabelText;
        this.submissionDateText = submissionDateText;
        this.submissionIdLabelText = submissionIdLabelText;
        this.submissionIdText = submissionIdText;
        this.submitRatingText = submitRatingText;
        this.textViewAttachmentsCount = textViewAttachmentsCount;
        this.titleDivider = titleDivider;
        this.toolbar = toolbar;
    }

    /**
     * The subclass stores the value in mViewModel and requests a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable FormDetailsViewModel viewModel);

    /**
     * Returns the value last stored, or null until a view model has been set.
     */
    public FormDetailsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Same contract as setViewModel, for mDynamicViewModel.
     */
    public abstract void setDynamicViewModel(@Nullable DynamicFieldViewModel dynamicViewModel);

    /**
     * Null until setDynamicViewModel has stored a value.
     */
    public DynamicFieldViewModel getDynamicViewModel() {
        return mDynamicViewModel;
    }

    @NonNull public final ConstraintLayout addCommentLayout;
    @NonNull public final TextView addCommentOuterSection;
    @NonNull public final TextView addressLabelText;
    @NonNull public final TextView addressText;
    @NonNull public final Barrier chipsBarrier;
    @NonNull public final MaterialDivider commentsDivider;
    @NonNull public final TextView commentsLabelText;
    @NonNull public final LinearLayout commentsLayout;
    @NonNull public final RecyclerView commentsRecycler;
    @NonNull public final MaterialButtonToggleGroup commentsToggleButton;
    @NonNull public final TextView detailsLabelText;
    @NonNull public final LinearLayout dynamicLayout;
    @NonNull public final TextInputEditText editTextMessageSection;
    @NonNull public final MaterialButton externalCommentsButton;
    @NonNull public final TextView formDescriptionTitle;
    @NonNull public final TextView formDescriptionValue;
    @NonNull public final TextView formTitleText;
    @NonNull public final ImageButton imageButtonAttach;
    @NonNull public final MaterialButton internalCommentsButton;
    @NonNull public final TextView invoicesLabelText;
    @NonNull public final RecyclerView invoicesRecycler;
    @NonNull public final TextInputLayout messageInput;
    @NonNull public final TextView noCommentsText;
    @NonNull public final MaterialDivider paidInvoicesDivider;
    @NonNull public final TextView paidInvoicesLabelText;
    @NonNull public final RecyclerView paidInvoicesRecycler;
    @NonNull public final TextView phoneLabelText;
    @NonNull public final TextView phoneText;
    @NonNull public final TextView postLabelText;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView ratingTitleText;
    @NonNull public final RatingBar starRatingBar;
    @NonNull public final Chip statusChangeChip;
    @NonNull public final Chip statusChip;
    @NonNull public final TextView submissionByLabelText;
    @NonNull public final TextView submissionByText;
    @NonNull public final TextView submissionDateLabelText;
    @NonNull public final TextView submissionDateText;
    @NonNull public final TextView submissionIdLabelText;
    @NonNull public final TextView submissionIdText;
    @NonNull public final TextView submitRatingText;
    @NonNull public final TextView textViewAttachmentsCount;
    @NonNull public final MaterialDivider titleDivider;
    @NonNull public final RayToolbar toolbar;

    /**
     * Uses the default component; as with LayoutInflater, root supplies layout parameters and,
     * when attachToRoot is true, becomes the parent of the inflated view.
     */
    @NonNull
    public static FragmentFormDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFormDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the layout id and the given component to inflateInternal, which inflates the
        // layout and returns the binding typed as this class.
        return ViewDataBinding.<FragmentFormDetailsBinding>inflateInternal(inflater, R.layout.fragment_form_details, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentFormDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is never attached and the caller must add getRoot()
        // to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFormDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false gives the same parentless, unattached inflation as
        // the one-argument version.
        return ViewDataBinding.<FragmentFormDetailsBinding>inflateInternal(inflater, R.layout.fragment_form_details, null, false, component);
    }
    @NonNull
    public static FragmentFormDetailsBinding bind(@NonNull View view) {
        // For a view already inflated from R.layout.fragment_form_details, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentFormDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds through the base class with this layout id and casts the result to this type.
        return (FragmentFormDetailsBinding)bind(component, view, R.layout.fragment_form_details);
    }
}
