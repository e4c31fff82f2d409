package mobi.ixtevan.raylibrary.features.all_requests;

import android.text.TextUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mobi.ixtevan.raylibrary.data.api.requests.all_requests.GetAllSubmissionsApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

/**
 * Loads submissions from the given URL (a custom listing) or, without one, from
 * Forms/GetAllSubmissions, filtered to open or archived ones as the filter says.
 */
public class AllRequestsInteractor implements AllRequestsContract.Interactor {

    /**
     * Never empty: the constructor falls back to the default listing URL.
     */
    private final String url;
    private final AllSubmissionsFilter filter;

    /**
     * An empty or null url selects Forms/GetAllSubmissions, and a null filter becomes NONE, so a
     * request never carries a null filter.
     */
    public AllRequestsInteractor(String url, AllSubmissionsFilter filter) {
        this.url = TextUtils.isEmpty(url) ? RayUrlServer.getMainUrl("2") + "Forms/GetAllSubmissions" : url;
        this.filter = filter != null ? filter : AllSubmissionsFilter.NONE;
    }

    @Override
    public Single<ApiResponse> getSubmissions(int perPage, int page) {
        // Each call uses a new access object. It runs on a new thread and delivers on the main
        // thread, where the presenter touches the view.
        return new GetAllSubmissionsApiAccess().getAllSubmissions(url, perPage, page, filter)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
