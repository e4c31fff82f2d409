package mobi.ixtevan.raylibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import mobi.ixtevan.raylibrary.data.system_permissions.OnRayPermissionsCallback;
import mobi.ixtevan.raylibrary.data.system_permissions.RayDeniedPermission;
import mobi.ixtevan.raylibrary.data.system_permissions.RayPermissionsHandler;

/**
 * Fragment counterpart of RayBaseActivity: the subclass names its layout in getContentView and
 * sets its views up in GUI, in the same preGUI / GUI / postGUI order the activities use. The
 * toolbar and screen analytics come from BaseFragment.
 */
@AndroidEntryPoint
public abstract class RayBaseFragment extends Hilt_RayBaseFragment implements OnRayPermissionsCallback {

    /**
     * The context passed to onAttach, not the Hilt-wrapped one that getContext returns.
     */
    protected Context mContext;
    private RayPermissionsHandler permissionsHandler;

    /**
     * @param savedInstanceState the saved state of the fragment
     * @return the layout resource id to inflate as the fragment's view
     */
    public abstract int getContentView(Bundle savedInstanceState);

    /** Runs before the layout is inflated. */
    public void preGUI(Bundle savedInstanceState) {
    }

    /** Runs once the view exists; findViewById resolves from here on. */
    public void GUI(Bundle savedInstanceState) {
    }

    /** Runs after GUI. */
    public void postGUI(Bundle savedInstanceState) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // preGUI runs before inflation, so it must not touch views. getContentView is asked after
        // it.
        preGUI(savedInstanceState);
        // attachToRoot is false: the fragment manager adds the returned view to the container
        // itself.
        return inflater.inflate(getContentView(savedInstanceState), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // GUI and then postGUI run after super on every view creation. savedInstanceState is null
        // the first time.
        GUI(savedInstanceState);
        postGUI(savedInstanceState);
    }

    public <T extends View> T findViewById(@IdRes int id) {
        // requireView throws IllegalStateException before onCreateView returns or after
        // onDestroyView.
        return requireView().findViewById(id);
    }

    /** Shows the host activity's loader overlay. */
    public void showLoader() {
        // Does nothing when the host is not a BaseActivity or the fragment is detached; hideLoader
        // works the same way.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoader();
        }
    }

    public void hideLoader() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoader();
        }
    }

    /**
     * Throws when the fragment is detached or the host is not a RayBaseActivity.
     */
    protected void openWebPage(String url) {
        ((RayBaseActivity) requireActivity()).openWebPage(url);
    }

    //region permission handler
    private RayPermissionsHandler getPermissionsHandler() {
        // One handler per fragment, made on first use, so each result reaches the handler that
        // asked.
        if (permissionsHandler == null) {
            permissionsHandler = new RayPermissionsHandler(this);
        }
        return permissionsHandler;
    }

    /** As RayBaseActivity.requestPermissions, but asked through the fragment so the answer comes back here. */
    public void requestPermissions(int permissionCode, String... listPermissions) {
        // The argument order differs from Fragment.requestPermissions: the code comes first, then
        // the permissions.
        getPermissionsHandler().requestPermissions(this, listPermissions, permissionCode);
    }

    @Override
    public void onPermissionsGranted(int permissionCode) {

    }

    @Override
    public void onPermissionsDenied(List<RayDeniedPermission> deniedPermissions, int permissionCode) {

    }

    @Override
    public void onPermissionsCancelled(int permissionCode) {

    }

    @Override
    public void onPermissionsError(int permissionCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // getActivity is null when the result arrives after detach.
        getPermissionsHandler().onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
    }
    //endregion
}
