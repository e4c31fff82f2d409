package mobi.ixtevan.raylibrary.features.forms.formscategories;

import android.app.Activity;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.comm.handlers.CategoriesHandler;
import mobi.ixtevan.raylibrary.object.Feature;

/**
 * The forms categories screens (the category grid and the per-category list) and the presenter
 * that loads a forms feature's categories.
 */
public class FormsCategoriesContract {
    /**
     * searchValue is handed back with the reply so the view can tell which search the categories
     * answer.
     */
    public interface View {
        void onCategoriesSuccess(CategoriesHandler categoriesHandler, String searchValue);

        /**
         * A null activity means the screen is gone; the presenter then sends nothing.
         */
        Activity getActivity();
    }

    public interface Presenter extends BasePresenter<View> {
        void getFormsCategories(Feature feature, String searchValue);
    }
}
