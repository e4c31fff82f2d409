/*
 * Presenter for the forms categories screens: the view attaches itself, then getFormsCategories
 * starts a Petition for the feature's categories in the active domain, and the listener passes the
 * parsed reply back. onViewStarted and onViewStopped do nothing, so the checks before and after
 * the request are what guard against a missing view or activity.
 */
package mobi.ixtevan.raylibrary.features.forms.formscategories;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.CategoriesHandler;
import mobi.ixtevan.raylibrary.object.Feature;

/**
 * Loads the categories of a forms feature, optionally filtered by a search value, and hands the
 * parsed reply to the view.
 */
public class FormsCategoriesPresenterImpl implements FormsCategoriesContract.Presenter {

    private FormsCategoriesContract.View view;

    @Override
    public void onViewAttached(FormsCategoriesContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewStarted() {
    }

    @Override
    public void onViewStopped() {
    }

    @Override
    public void getFormsCategories(Feature feature, String searchValue) {
        // Without a view, an activity or a feature, nothing is requested and the view gets no
        // reply.
        if (view == null || view.getActivity() == null || feature == null) {
            return;
        }
        Petition.getFormsByCategories(view.getActivity(), DomainManager.getActiveDomainId(), feature.getId(), feature.getName(), searchValue)
                .setPetitionListener(new PetitionListener(view.getActivity()) {
                    @Override
                    public void onSuccessful(Object result, boolean cached) {
                        // The screen may have gone while the request ran.
                        if (view != null && view.getActivity() != null) {
                            // The search value is handed back with the result, so the view can
                            // tell which query these categories answer.
                            view.onCategoriesSuccess((CategoriesHandler) result, searchValue);
                        }
                    }
                }).run();
    }
}
