/*
 * Groups the three roles of the all-requests screen. The presenter asks the interactor for one
 * page of perPage submissions at a time and moves the view between its loading, list, empty and
 * error states. It appends each page and tells the view whether more remain.
 */
package mobi.ixtevan.raylibrary.features.all_requests;

import java.util.ArrayList;

import io.reactivex.Single;
import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.data.api.model.all_requests.Submission;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * The all-requests list: form submissions across features, page by page.
 */
public class AllRequestsContract {
    public interface View {
        void showContentList();

        void showContentLoading();

        void showContentError();

        void showEmptyList();

        void onSubmissionsReceived(ArrayList<Submission> submissions, boolean hasMore);

        void onScrollToTop();
    }

    public interface Presenter extends BasePresenter<View> {
        void onListScrolledToBottom();
    }

    public interface Interactor {
        Single<ApiResponse> getSubmissions(int perPage, int page);
    }
}
