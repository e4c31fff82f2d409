package mobi.ixtevan.raylibrary.features.forms.myforms;

import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.object.Feature;

/**
 * Loads the submitted (or received) forms of the view's feature. The tab decides whether open
 * (first tab, mode 2) or archived (second tab, mode 3) submissions are listed; paging and the
 * search value come from the view.
 */
public class MyFormsPresenterImpl implements MyFormsContract.Presenter {

    private MyFormsContract.View view;
    private static final int MODE_OPEN = 2, MODE_ARCHIVED = 3;
    private int mode = MODE_OPEN;

    @Override
    public void onViewAttached(MyFormsContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewStarted() {
    }

    @Override
    public void onViewStopped() {
    }

    @Override
    public void onTabChanged(int position) {
        mode = position == 1 ? MODE_ARCHIVED : MODE_OPEN;
    }

    @Override
    public void getSubmittedList(String valueSearch, int page, boolean isLoadMore) {
        Feature feature = view != null ? view.getFeature() : null;
        if (feature == null || view.getActivity() == null) {
            return;
        }
        MockFooPetition petition = Petition.getSubmittedForms(view.getActivity(), DomainManager.getActiveDomainId(),
                feature.getId(), feature.getName(), valueSearch, page, view.isReceived() ? 1 : 0, mode)
                .setPetitionListener(new PetitionListener(view.getActivity()) {
                    @Override
                    public void onSuccessful(Object result, boolean cached) {
                        if (view != null && view.getActivity() != null) {
                            view.setForms(result, valueSearch);
                        }
                    }

                    @Override
                    public void onFailed() {
                        if (isLoadMore && view != null) view.onLoadMoreFailed();
                    }

                    @Override
                    public void onConnectionNotAvailable(Inquiry<String> inquiry) {
                        super.onConnectionNotAvailable(inquiry);
                        onFailed();
                    }
                });
        // Further pages load under the list's own progress bar, without the full-screen loader.
        petition.setSilent(isLoadMore);
        petition.run();
    }
}
