package mobi.ixtevan.raylibrary.media;

import android.content.Intent;
import android.net.Uri;

import java.io.Serializable;

import mobi.ixtevan.raylibrary.base.RayBaseActivity;

/**
 * One way of picking media in RayMediaPickerActivity (camera, gallery, video, file, ...). The
 * activity calls processClickEvent when the user chooses it, passes activity results to
 * doSomething, and once the listener reports completion reads the result intent from handleResult.
 */
public abstract class PickObject implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Told when the picked media is ready (then handleResult gives the result) or when picking
     * failed.
     */
    public interface OnCallbackListener {
        /**
         * After onCompleted, handleResult is ready to read; onFailed means the pick produced no
         * result.
         */
        void onCompleted();

        void onFailed();
    }

    /**
     * Transient, so both are null once the object is restored; subclasses check getListener for
     * null before every call.
     */
    private final transient RayBaseActivity activity;
    private final transient OnCallbackListener listener;

    public PickObject(RayBaseActivity activity, OnCallbackListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** The picker activity this object works for; null once the object was serialized. */
    public RayBaseActivity requireActivity() {
        return activity;
    }

    /**
     * May return null; callers check it before use.
     */
    public OnCallbackListener getListener() {
        return listener;
    }

    /** Checks permissions and then starts the pick (doAction), or asks for them. */
    public abstract void processClickEvent();

    /** Starts the pick, usually an activity for result. */
    public abstract void doAction();

    /**
     * An activity result of the pick.
     *
     * @param shouldUpload whether the picked media is to be uploaded before completing
     */
    public abstract void doSomething(int requestCode, int resultCode, Intent data, boolean shouldUpload);

    /** The picked media is at this uri. */
    public abstract void onMediaChosenSuccess(Uri uri);

    /** @return the picker activity's result data, or null */
    public abstract Intent handleResult();
}
