/*
 * Declares the two interfaces that link the add-visit screen to its presenter. The view shows
 * loading, content, error and completion states and receives a fetched visit. The presenter checks
 * whether a visit can be submitted and then submits it.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_visit;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.base.BaseView;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.Visit;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.VisitManagementSettings;

/**
 * This specifies the contract between the view and the presenter.
 */
public class AddVisitContract {

    public interface View extends BaseView<Presenter> {

        void showContent(VisitManagementSettings settings);

        void showContentLoading();

        void showContentError();

        void addVisitCompleted();

        void setVisitData(Visit visit);
    }

    public interface Presenter extends BasePresenter<View> {

        void addVisitClicked(Visit visit);

        boolean canSubmitVisit(Visit visit);
    }

}
