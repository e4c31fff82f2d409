package mobi.ixtevan.raylibrary.fragment.entity.ui;

import java.util.List;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.object.Entity;
import mobi.ixtevan.raylibrary.object.Feature;

/**
 * The entities screen (about us, classes, mentors, group profiles, donations...) and its
 * presenter: the view tells which feature it lists, the presenter pages the entities in and
 * answers the search.
 */
public interface EntityContract {

    interface View {
        Feature getFeature();

        /**
         * The type sent to the server to pick the entities, usually the feature name.
         */
        String getFeatureType();

        void setContentLoading();

        void setLoadingComplete();

        /**
         * A string resource id, used for errors and for empty results alike.
         */
        void showErrorMsg(int errorMessage);

        /**
         * Replaces the list with a first page; addEntityProfiles appends a later one, and an empty
         * add with hasMore false ends paging.
         */
        void setEntityProfiles(List<Entity> entities, boolean hasMore);

        void addEntityProfiles(List<Entity> entities, boolean hasMore);

        void setBanners(List<Entity> banners);

        void setUpperTabLayout(int tabTitle, int count);
    }

    interface Presenter extends BasePresenter<View> {
        void onScrollToBottom();

        void onSearchEntities(String searchString);

        void onSearchCleared();
    }
}
