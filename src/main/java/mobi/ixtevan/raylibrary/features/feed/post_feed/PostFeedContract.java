package mobi.ixtevan.raylibrary.features.feed.post_feed;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.model.feed.Feed;

/**
 * Contract of the create/edit post screen: the view collects text, media and the sensitive flag,
 * the presenter sends them through PostFeedInteractor.
 */
public interface PostFeedContract {

    interface View {
        /**
         * Called by the presenter from onViewAttached, so the view holds the presenter that
         * attached to it.
         */
        void setPresenter(Presenter presenter);

        void showContentLoading();

        void showLoadingComplete();

        /**
         * feed may be null when the server's response carried no saved post.
         */
        void postFeedSuccess(Feed feed);

        /**
         * PostFeedPresenter never calls this overload; it always uses the one with the edit flag.
         */
        void postFeedFail();

        /**
         * True when the failure came from onEditClicked, false when it came from onPostClicked.
         */
        void postFeedFail(boolean isFromEditAction);
    }

    interface Presenter {
        void onViewAttached(View view);

        void onViewStopped();

        /**
         * filePaths are local paths of the media to upload; an empty list sends a post without
         * media.
         */
        void onPostClicked(String content, ArrayList<String> filePaths, boolean isSensitiveContent);

        /**
         * filesToDelete holds the server ids of the post's media that were removed, filePaths the
         * local paths of newly picked media.
         */
        void onEditClicked(int feedId, String content, ArrayList<Integer> filesToDelete,
                           ArrayList<String> filePaths, boolean isSensitiveContent);
    }
}
