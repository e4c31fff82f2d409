/*
 * Presenter for the lease-signing screen. The view is attached first; signLease then reads the
 * lease id and typed name from it, sends them through the repository and reports loading, success
 * or failure back to the view. Request subscriptions go into the shared CompositeDisposable, which
 * onViewStopped clears, so a reply that arrives after stop reaches no callback.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease;

import android.util.Base64;

import io.reactivex.disposables.CompositeDisposable;

import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;

/**
 * Signs the lease with the typed name (sent base64-encoded, as the repository expects) and stores
 * the signed lease the server returns.
 */
public class SignLeasePresenterImpl implements SignLeaseContract.Presenter {

    private final LeaseManagementRepository repo;
    private final CompositeDisposable disposable;
    private SignLeaseContract.View view;

    @Inject
    public SignLeasePresenterImpl(LeaseManagementRepository repo, CompositeDisposable disposable) {
        this.repo = repo;
        this.disposable = disposable;
    }

    @Override
    public void onViewAttached(SignLeaseContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewStarted() {
    }

    @Override
    public void onViewStopped() {
        disposable.clear();
    }

    @Override
    public void signLease() {
        view.setContentLoading();
        // NO_WRAP keeps the result on one line: the name "Jo" becomes the UTF-8 bytes 0x4A 0x6F
        // and then "Sm8=", with no trailing newline.
        String base64Signature = Base64.encodeToString(view.getSignature().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        disposable.add(repo.signLease(view.getLeaseId(), base64Signature)
                .subscribeWith(new SingleApiWrapper<Lease>(null) {
                    @Override
                    protected void onApiSuccess(Lease lease) {
                        view.showLoadingComplete();
                        if (lease != null) {
                            // This write isn't added to the disposable, so stopping the view
                            // doesn't cancel it.
                            repo.updateLeaseInDB(lease).subscribe();
                        }
                        // Reached even when no lease came back; only the error path skips it.
                        view.onSignSuccess();
                    }

                    @Override
                    protected void onApiError() {
                        super.onApiError();
                        view.showLoadingComplete();
                    }
                }));
    }
}
