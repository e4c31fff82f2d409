package mobi.ixtevan.raylibrary.features.feed.post_feed;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends a new or edited post and reports the result to the view. The view is told to show its
 * loader before each request and gets either postFeedSuccess or postFeedFail afterwards.
 */
public class PostFeedPresenter implements PostFeedContract.Presenter {

    private final PostFeedInteractor interactor;
    /**
     * Owned by this presenter. After clear in onViewStopped it still accepts later uploads.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private PostFeedContract.View view;

    public PostFeedPresenter(PostFeedInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onViewAttached(PostFeedContract.View view) {
        this.view = view;
        // Hands the view this presenter, so each holds the other after attaching.
        view.setPresenter(this);
    }

    @Override
    public void onViewStopped() {
        // Pending uploads are dropped with the screen; their results would have no view to go to.
        disposable.clear();
    }

    @Override
    public void onPostClicked(String content, ArrayList<String> filePaths, boolean isSensitiveContent) {
        // The view is not told to hide the loader here; each outcome goes only to postFeedSuccess
        // or postFeedFail.
        view.showContentLoading();
        disposable.add(interactor.postFeed(content, filePaths, isSensitiveContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.postFeedSuccess(((PostFeedInteractor.PostFeedResponse) response).getFeed()),
                        throwable -> view.postFeedFail(false)));
    }

    @Override
    public void onEditClicked(int feedId, String content, ArrayList<Integer> filesToDelete,
                              ArrayList<String> filePaths, boolean isSensitiveContent) {
        view.showContentLoading();
        disposable.add(interactor.editFeed(feedId, content, filesToDelete, filePaths, isSensitiveContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.postFeedSuccess(((PostFeedInteractor.PostFeedResponse) response).getFeed()),
                        throwable -> view.postFeedFail(true)));
    }
}
