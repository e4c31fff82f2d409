/*
 * Turns the outcome of a string-bodied request into UI reactions for one Activity. The request
 * callbacks arrive here, and onRequestDone casts the parser to MockBaseHandler. It then picks
 * between success, a server-supplied action dialog and a named exception, ending in the abstract
 * onSuccessful or onFailed/onError hooks plus end(). Named exceptions become local broadcasts, and
 * an update notice may follow the outcome. Dialogs and follow-ups are posted through two Handlers
 * bound to the constructing thread.
 */
package mobi.ixtevan.mockframework;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import mobi.ixtevan.cache.Cacher;
import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.http.InquiryListener;
import mobi.ixtevan.http.TalabParser;
import mobi.ixtevan.http.json.meta.Action;
import mobi.ixtevan.http.json.meta.Update;
import mobi.ixtevan.raylibrary.R;

public abstract class MockFooPetitionListener implements InquiryListener<String>
{
	/**
	 * Static and not final, and read when each instance's field initializer runs, so changing it
	 * only affects listeners created afterwards.
	 */
	public static int DEFAULT_LOADER_FEATURE_ID;
	/**
	 * Set to true after a non-forced update notice, so later responses on the same listener skip
	 * it; callers may also preset it to suppress notices entirely.
	 */
	public boolean hideUpdate = false;

	private Activity mActivity;
	private Handler mHandler;
	/**
	 * In end(), finishOnError takes precedence over backOnError.
	 */
	private boolean finishOnError = false, showMessageOnFail, backOnError = false, silent;
	private String loadingMessage;
	private int feature_id = DEFAULT_LOADER_FEATURE_ID;
	private Handler mDialogHandler;

	public MockFooPetitionListener(Activity activity, boolean showMessageOnFail)
	{
		this.mActivity= activity;
		this.showMessageOnFail = showMessageOnFail;
		// The no-argument Handler binds to the current thread's Looper and throws if that thread
		// has none, so construct this where a Looper runs.
		this.mHandler = new Handler();
		this.mDialogHandler = new Handler();
	}

	public void onError(Object result) {
		onFailed();
	}

	protected Activity getActivity()
	{
		return mActivity;
	}

	@Override
	public void onRequestStart(Inquiry<String> inquiry)
	{
		showLoader();
	}

	@Override
	public void onRequestDone(Inquiry<String> inquiry, final TalabParser<String> result, boolean responseChanged)
	{
		hideLoader();

		// When the response is unchanged, only the loader is hidden: no success, failure or update
		// handling runs.
		if(responseChanged) {
			MockBaseHandler mHandler = (MockBaseHandler) result;
			if (mHandler.isSuccess()) {
				// Success is deferred to the next turn of mHandler's looper, while the failure
				// branches below run immediately; the update dialog is posted afterwards, so it is
				// built after this runnable when both handlers share a looper.
				post(() -> {
					if (mHandler.doAction())
						handleAction(result, false);
					else
						onSuccessful(result, false);
				});
			} else {
				// No exception name: an action dialog wins, otherwise a server-error dialog (or
				// nothing, if showMessageOnFail is off) precedes onError and end(false).
				if (mHandler.getException() == null || mHandler.getException().isEmpty()) {
					if (mHandler.doAction())
						handleAction(result, true);
					else
						if (showMessageOnFail) {
							showMessageDialog(mActivity.getString(R.string.server_error),
									mActivity.getString(R.string.server_error_message),
									new DialogInterface.OnDismissListener() {
										@Override
										public void onDismiss(DialogInterface dialog) {
											MockFooPetitionListener.this.onError(result);
											end(false);
										}
									}
							);
						} else {
							onError(result);
							end(false);
						}
				} else {
					// Named exception: an action dialog takes priority, and handleAction calls
					// handleException only after that dialog is dismissed.
					if (mHandler.doAction())
						handleAction(result, true);
					else
						handleException(mHandler);
				}
			}

			if(mHandler.doUpdate() && !hideUpdate)
			{
				final Update update= mHandler.getUpdate();
				// Forced only for exactly "OutdatedVersionException", whose switch case does
				// nothing, so this dialog is its only reaction. Forcing makes the dialog
				// non-cancelable and finishes the activity on dismissal.
				boolean forceUpdate= mHandler.getException() != null && mHandler.getException().equals("OutdatedVersionException");
				if(!forceUpdate)
					hideUpdate= true;
				boolean finalIsForceUpdate = forceUpdate;
				showMessageDialog(update.title, update.message, update.ok, update.cancel, forceUpdate,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// An explicit update URL is preferred; an empty or null one falls
								// back to the app's store listing.
								if(update.url != null && !update.url.isEmpty())
									openURL(update.url);
								else
									openAppInPlayStore();
							}
						}, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}, new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								if(finalIsForceUpdate && mActivity != null && !mActivity.isFinishing())
									mActivity.finish();
							}
						});
			}
		}

	}

	private void handleException(final MockBaseHandler mHandler) {
		// Switching on a null string throws. Callers reach here only after checking that the
		// exception name is non-empty.
		switch (mHandler.getException()) {
			case "OutdatedVersionException":
				break;
			case "NotAuthorizedException":
				logout(mHandler.getMessage());
				break;
			case "BlockedException":
				blocked(mHandler.getMessage());
				break;
			case "MaintenanceModeException":
				maintenanceMode(mHandler.getMessage());
				break;
			case "InvalidDeviceException":
				invalidDevice(mHandler.getMessage());
				// The cache is emptied after the broadcast is sent.
				Cacher.get().empty();
				break;
			case "BlockedDeviceException":
				blockedDevice(mHandler.getMessage());
				break;
			case "BadRequestException":
				badRequest(mHandler.getMessage());
				break;

			default:
				// The subclass hook runs first; the connection-error dialog appears only if the
				// hook returns false and no action exists. When reached from handleAction's
				// dialog, doAction() is true, so nothing more is shown.
				if (!handleException(mHandler.getException(), mHandler) && !mHandler.doAction()) {
					showMessageDialog(mActivity.getString(R.string.error_connection),
							mActivity.getString(R.string.error_connection_message),
							di -> {
								onError(mHandler);
								end(false);
							});
				}
				break;
		}
	}

	/**
	 * Return true when the subclass has dealt with the exception; false lets the generic
	 * connection-error dialog appear.
	 */
	protected abstract boolean handleException(String exception, MockBaseHandler handler);

	protected void handleUpdate() {

	}

	@Override
	public void onCachedRequest(Inquiry<String> inquiry, TalabParser<String> result)
	{
		// Cached results skip the loader and every MockBaseHandler check and go straight to
		// onSuccessful with fromCache true.
		onSuccessful(result, true);
	}

	@Override
	public void onRequestError(Inquiry<String> inquiry)
	{
		// A request that produced no parsed response shows no dialog: onFailed then end(false).
		hideLoader();

		onFailed();
		end(false);
	}

	public void showLoader()
	{
		if (mActivity != null && !mActivity.isFinishing())
		{

		}
	}

	public void hideLoader()
	{
		if (mActivity != null && !mActivity.isFinishing())
		{

		}
	}

	public abstract void onSuccessful(Object result, boolean fromCache);

	public abstract void onFailed();

	/**
	 * Acts only when a flag or back is set; the finish or back press is posted so it happens after
	 * the current callback returns.
	 */
	public void end(boolean back)
	{
		if (mActivity != null && !mActivity.isFinishing())
		{
			if (finishOnError)
				post(() -> mActivity.finish());
			else if (backOnError || back)
				post(() -> mActivity.onBackPressed());
		}
	}

	public void openURL(String url)
	{
		if(mActivity != null && !mActivity.isFinishing())
		{
			try
			{
				Intent intentUrl = new Intent(Intent.ACTION_VIEW);
				intentUrl.setData(Uri.parse(url));
				mActivity.startActivity(intentUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public void openAppInPlayStore()
	{
		if(mActivity != null && !mActivity.isFinishing())
		{
			final String appPackageName = mActivity.getPackageName();
			try
			{
				// Tries the store app's market scheme first and falls back to the web listing when
				// no activity handles it.
				mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
			} catch (android.content.ActivityNotFoundException anfe) {
				mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs the runnable on the thread whose Looper was current in the constructor.
	 */
	protected void post(Runnable runnable)
	{
		mHandler.post(runnable);
	}


	/**
	 * Setters return this so options can be chained at construction.
	 */
	public MockFooPetitionListener setFinishOnError(boolean finish)
	{
		this.finishOnError = finish;
		return this;
	}

	public MockFooPetitionListener setBackOnError(boolean finish)
	{
		this.backOnError = finish;
		return this;
	}

	@Override
	public MockFooPetitionListener setSilent(boolean silent)
	{
		this.silent = silent;
		return this;
	}

	public MockFooPetitionListener setLoaderFeatureId(int feature_id)
	{
		this.feature_id = feature_id;
		return this;
	}

	public MockFooPetitionListener setLoadingMessage(String loaderText)
	{
		this.loadingMessage = loaderText;
		return this;
	}

	public MockFooPetitionListener resetLoadingMessage()
	{
		this.loadingMessage = null;
		return this;
	}

	/**
	 * Each of these helpers sends an in-process broadcast whose action names the case, with the
	 * server message under the "message" extra. It does nothing when the activity is gone or
	 * finishing.
	 */
	protected void logout(String message)
	{
		if (mActivity != null && !mActivity.isFinishing())
		{
			Intent intent = new Intent("logout");
			intent.putExtra("message", message);
			LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
		}
	}

	protected  void blockedDevice(String message)
	{
		if (mActivity != null && !mActivity.isFinishing())
		{
			Intent intent = new Intent("blockDevice");
			intent.putExtra("message", message);
			LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
		}
	}

	protected  void blocked(String message)
	{
		if (mActivity != null && !mActivity.isFinishing())
		{
			Intent intent = new Intent("blocked");
			intent.putExtra("message", message);
			LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
		}
	}

	protected void invalidDevice(String message)
	{
		if (mActivity != null && !mActivity.isFinishing())
		{
			Intent intent = new Intent("invalidDevice");
			intent.putExtra("message", message);
			LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
		}
	}

	protected  void maintenanceMode(String message)
	{
		if (mActivity != null && !mActivity.isFinishing())
		{
			Intent intent = new Intent("maintenanceMode");
			intent.putExtra("message", message);
			LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
		}
	}

	protected  void badRequest(String message)
	{
		if (mActivity != null && !mActivity.isFinishing())
		{
			Intent intent = new Intent("badRequest");
			intent.putExtra("message", message);
			LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
		}
	}

	/**
	 * A null action makes this a no-op, so no hook runs. On success, dismissing the dialog calls
	 * onSuccessful. On an exception, dismissal runs handleException if a name exists, then onError
	 * and end(action.back).
	 */
	protected void handleAction(final TalabParser<String> result, boolean isException)
	{
		MockBaseHandler mHandler= (MockBaseHandler)result;
		Action action= mHandler.getAction();
		if(action != null)
		{
			if(!isException)
			{
				showMessageDialog(action.title, action.message, di -> onSuccessful(result, false));
			}else{
				showMessageDialog(action.title, action.message, di -> {
					if (mHandler.getException() != null && !mHandler.getException().isEmpty())
						handleException(mHandler);
					onError(result);
					end(action.back);
				});
			}
		}
	}

	/**
	 * The first parameter is not read. As in the overload below, a missing or finishing activity
	 * invokes the listener directly with a null dialog, so the listener must be non-null and
	 * tolerate that.
	 */
	public void showMessageDialog(Object action, String title, String message, DialogInterface.OnDismissListener onDismissListener)
	{
		if (mActivity != null && !mActivity.isFinishing())
		{
			DialogInterface.OnClickListener ok = (di, i) -> di.dismiss();

			showMessageDialog(title, message, mActivity.getString(R.string.ok), null, false, ok, null, onDismissListener);
		}else
			onDismissListener.onDismiss(null);
	}

	/**
	 * Shows a single OK button that just dismisses, so all follow-up work lives in the dismiss
	 * listener.
	 */
	public void showMessageDialog(String title, String message, DialogInterface.OnDismissListener onDismissListener)
	{
		if (mActivity != null && !mActivity.isFinishing())
		{
			DialogInterface.OnClickListener ok = (di, i) -> di.dismiss();

			showMessageDialog(title, message, mActivity.getString(R.string.ok), null, false, ok, null, onDismissListener);
		}
		else
			onDismissListener.onDismiss(null);
	}

	/**
	 * isCancellable true makes the dialog non-cancelable by back press or outside touch. A
	 * negative button is added only when both its label and listener are given. With no usable
	 * activity, the dismiss listener, if any, runs at once with null.
	 */
	public void showMessageDialog(final String title, final String message, final String ok, final String cancel, final boolean isCancellable, final DialogInterface.OnClickListener okClickListener, final DialogInterface.OnClickListener cancelClickListener, final DialogInterface.OnDismissListener onDismissListener)
	{
		if (mActivity != null && !mActivity.isFinishing())
		{
			// The activity state is checked when posting, not again when the runnable builds and
			// shows the dialog.
			mDialogHandler.post(() -> {
				AlertDialog alert= new AlertDialog.Builder(mActivity).create();
				alert.setTitle(title);
				alert.setMessage(message);
				alert.setButton(AlertDialog.BUTTON_POSITIVE, ok, okClickListener);
				if(onDismissListener != null) 	alert.setOnDismissListener(onDismissListener);
				if(isCancellable)
				{
					alert.setCancelable(false);
					alert.setCanceledOnTouchOutside(false);
				}
				if(cancel != null && cancelClickListener != null) alert.setButton(AlertDialog.BUTTON_NEGATIVE, cancel, cancelClickListener);

				alert.show();
			});

		}
		else if(onDismissListener != null) onDismissListener.onDismiss(null);
	}

}
