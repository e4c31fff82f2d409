/*
 * Wraps visit data access for the visitor management screens: one local DAO update, plus remote
 * calls that each build a new API access object and return an RxJava Single. Every remote Single
 * subscribes on a background scheduler and delivers on the Android main thread, so callers can
 * touch views in their observers. Nothing runs until a caller subscribes.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.model;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.data.api.model.visitor_management.Visit;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;
import mobi.ixtevan.raylibrary.data.api.requests.visit_management.GetVisitRequestApiAccess;
import mobi.ixtevan.raylibrary.data.api.requests.visit_management.GetVisitsApiAccess;
import mobi.ixtevan.raylibrary.data.api.requests.visit_management.PostAddVisitApiAccess;
import mobi.ixtevan.raylibrary.data.api.requests.visit_management.PostCancelVisitApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.visitor_management.database.dao.VisitManagementDao;

public class VisitManagementRepository {
    /**
     * Used only by updateVisit; every other method goes to the network.
     */
    private final VisitManagementDao visitDao;

    @Inject
    public VisitManagementRepository(VisitManagementDao visitDao) {
        this.visitDao = visitDao;
    }

    public void updateVisit(Visit visit) {
        // Fire-and-forget: the update is subscribed here on the io scheduler with no handlers, so
        // callers get no result or completion signal.
        visitDao.updateVisit(visit).subscribeOn(Schedulers.io()).subscribe();
    }

    public Single<ApiResponse> getVisitApi(int visitId) {
        // newThread starts a fresh thread for each subscription, while the two list calls below
        // use the pooled io scheduler.
        return new GetVisitRequestApiAccess()
                .getVisit(visitId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<ApiResponse> getVisitsApi(String searchValue, final int pageNumber) {
        return new GetVisitsApiAccess()
                .getVisits(searchValue, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Follows the same paging contract as getVisitsApi but calls getHistoryVisits; searchValue and
     * pageNumber are passed through unchanged.
     */
    public Single<ApiResponse> getHistoryVisitsApi(String searchValue, final int pageNumber) {
        return new GetVisitsApiAccess()
                .getHistoryVisits(searchValue, pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<ApiResponse> addVisit(Visit visit) {
        return new PostAddVisitApiAccess()
                .addVisit(visit)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<ApiResponse> cancelVisit(int visitId) {
        return new PostCancelVisitApiAccess()
                .cancelVisit(visitId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the visit calls, the two visitor calls emit the parsed Visitor instead of an
     * ApiResponse; isDeleteImage is a boxed Boolean and is passed through as given.
     */
    public Single<Visitor> editVisitor(Visitor visitor, String imageFilePath, Boolean isDeleteImage) {
        return new PostAddVisitApiAccess()
                .editVisitor(visitor, imageFilePath, isDeleteImage)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<Visitor> addVisitor(Visitor visitor, String imageFilePath) {
        return new PostAddVisitApiAccess()
                .addVisitor(visitor, imageFilePath)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
