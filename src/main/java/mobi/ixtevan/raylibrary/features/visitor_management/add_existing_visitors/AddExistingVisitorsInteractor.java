/*
 * Wraps the visitor and vehicle page requests so that each runs on a new thread and delivers its
 * single ApiResponse on the Android main thread, where the presenter updates views. Each call
 * builds a new API access object and asks for the given page.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_existing_visitors;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mobi.ixtevan.raylibrary.data.api.requests.visit_management.GetVehiclesApiAccess;
import mobi.ixtevan.raylibrary.data.api.requests.visit_management.GetVisitorsApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.visitor_management.common.add_existing.AddExistingContract;

public class AddExistingVisitorsInteractor implements AddExistingContract.Interactor {
    @Override
    public Single<ApiResponse> getVisitors(int page) {
        return new GetVisitorsApiAccess().getVisitors(page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<ApiResponse> getVehicles(int page) {
        return new GetVehiclesApiAccess().getVehicles(page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
