/*
 * Offers the caller's chosen media actions (take or pick a photo or video, set a location, pick a
 * file, delete) and returns the outcome as this activity's result. preGUI reads the action codes,
 * dialog style and upload flag from the Intent. GUI builds one PickObject per code in the same
 * order, then either starts the only action directly or shows a chooser. The chosen PickObject is
 * held in currentChosenObject, which receives activity results and granted permissions and reports
 * back through listener. onCompleted sets RESULT_OK with the object's Intent and finishes; a
 * failure, or closing the bottom sheet, ends with RESULT_CANCELED.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.data.system_permissions.RayDeniedPermission;
import mobi.ixtevan.raylibrary.media.CameraDeletePickObject;
import mobi.ixtevan.raylibrary.media.CameraTakeImage;
import mobi.ixtevan.raylibrary.media.FilePickObject;
import mobi.ixtevan.raylibrary.media.GalleryPickImage;
import mobi.ixtevan.raylibrary.media.LocationPickObject;
import mobi.ixtevan.raylibrary.media.PickObject;
import mobi.ixtevan.raylibrary.media.VideoGalleryPickObject;
import mobi.ixtevan.raylibrary.media.VideoTakePickObject;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class RayMediaPickerActivity extends RayBaseActivity implements View.OnClickListener {

	/**
	 * Codes the caller places in ARG_DIALOG_ITEMS; value is the integer carried in the Intent.
	 */
	public enum MediaAction {
		CAMERA_TAKE(0), CAMERA_GALLERY(1),
		VIDEO_TAKE(2),  VIDEO_GALLERY(3), LOCATION(4), FILE(5), DELETE(6);

		private final int value;

		MediaAction(int i) {
			value = i;
		}

		/**
		 * Linear scan over the constants; any unknown code, such as 9 or -1, maps to DELETE, so a
		 * bad code still yields a delete option.
		 */
		public static MediaAction fromInt(int value) {
			for ( MediaAction type : values()) {
				if (type.getValue() == value) {
					return type;
				}
			}
			return DELETE;
		}

		public int getValue() {
			return value;
		}
	}

	public static final String ARG_TYPE = "type";
	public static final String ARG_PATH = "path";
	public static final String ARG_DELETE = "delete";
	public static final String ARG_SHOULD_UPLOAD = "should_upload";
	public static final String ARG_THUMB_PATH = "thumb_path";
	public static final String ARG_PATH_LOCAL = "path_local";
	public static final String ARG_PATH_SERVER = "path_server";
	public static final String ARG_THUMBLINK = "thumblink";
	public static final String ARG_DIALOG_ITEMS = "dialog_items";
	public static final String ARG_DIALOG_TYPE = "dialog_type";

	public static final int RESULT_IMAGE_PICKER = 781;
	public static final int RESULT_VIDEO_PICKER = 782;
	public static final int RESULT_LOCATION = 783;
	public static final int RESULT_ATTACHMENTS = 784;
	public static final String GALLERY_IMAGE = "GALLERY_IMAGE";
	public static final String GALLERY_VIDEO = "GALLERY_VIDEO";
	public static final int RESULT_LOAD_IMG = 760;
	public static final int RESULT_LOAD_VIDEO = 761;
	public static final int RESULT_LOAD_FILE = 762;
	public static final int VIDEO_REQUEST_ID = 114;
	public static final int CAMERA_REQUEST_ID = 113;
	public static final int MAP_REQUEST_ID = 1333;

	public static final String EXTRA_LAT = "extralat";
	public static final String EXTRA_LNG = "extralng";

	public static final int ACCEPT_VIDEO_FROM_GALLERY = 751;
	public static final int ACCEPT_IMAGE_FROM_GALLERY = 752;

	public static final int RC_IMAGE_PERMISSION = 500;
	public static final int RC_VIDEO_PERMISSION = 501;
	public static final int RC_GALLERY_PERMISSION = 502;
	public static final int RC_LOCATION_PERMISSION = 503;
	public static final int REQUEST_CODE_GPS_PERMISSIONS = 74;
	protected File output;
	protected File file;
	/**
	 * Action codes in display order; pickObjects and the dialog labels are built index for index
	 * from this list, so position i in each refers to the same action.
	 */
	ArrayList<Integer> items = new ArrayList<>();
	private DialogType dialogType;
	private boolean shouldUpload;
	private BottomSheetDialog bottomSheetDialog;
	/**
	 * The action the user picked; activity results and permission grants go to it, and its index
	 * in pickObjects is saved across recreation.
	 */
	private PickObject currentChosenObject;
	private static final String STATE_CHOSEN_INDEX = "state_chosen_index";

	private ArrayList<PickObject> pickObjects = new ArrayList<>();

	/**
	 * Shared by every PickObject; onCompleted does nothing while no action is chosen, so the
	 * screen stays open in that case.
	 */
	private final PickObject.OnCallbackListener listener = new PickObject.OnCallbackListener() {
		@Override
		public void onCompleted() {
			if (currentChosenObject != null) {
				Intent intent = currentChosenObject.handleResult();
				setResult(RESULT_OK, intent);
				finish();
			}
		}

		@Override
		public void onFailed() {
			returnFailResult();
		}
	};

	@Override
	public void preGUI(Bundle savedInstanceState) {
		super.preGUI(savedInstanceState);
		// Without the extra, items stays the empty list and GUI ends with a failed result.
		if (getIntent().hasExtra(ARG_DIALOG_ITEMS)) {
			items = getIntent().getIntegerArrayListExtra(ARG_DIALOG_ITEMS);
		}

		// A missing or unknown type falls back to DEFAULT (0).
		dialogType = DialogType.fromInt(getIntent().getIntExtra(ARG_DIALOG_TYPE, 0));
		// Defaults to true when absent and is passed to every doSomething call.
		shouldUpload = getIntent().getBooleanExtra(ARG_SHOULD_UPLOAD, true);
	}

	@Override
	public void GUI(Bundle savedInstanceState) {
		super.GUI(savedInstanceState);

		RelativeLayout rlMediaPicker = findViewById(R.id.relativeLayout_media_picker);
		// Tapping the background area acts like back and finishes.
		rlMediaPicker.setOnClickListener(view -> onBackPressed());

		if (items != null && !items.isEmpty()) {
			setPickObjects();
			// Restores the index saved by onSaveInstanceState; -1 means nothing was chosen, so
			// nothing is restored.
			int chosenIndex = savedInstanceState != null ? savedInstanceState.getInt(STATE_CHOSEN_INDEX, -1) : -1;
			if (chosenIndex >= 0) {
				currentChosenObject = pickObjects.get(chosenIndex);
			}
			// A single option skips the chooser and starts that action at once on a fresh start.
			if (pickObjects.size() == 1) {
				currentChosenObject = pickObjects.get(0);
				// After recreation the action was already started, so only the reference is set
				// again, letting its pending result still reach it.
				if (savedInstanceState == null) {
					currentChosenObject.processClickEvent();
				}
			} else {
				showDialogItems();
			}
		} else {
			// A null or empty list offers nothing, so the screen returns RESULT_CANCELED at once.
			listener.onFailed();
		}

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (currentChosenObject != null) {
			// indexOf finds the same position after recreation because setPickObjects rebuilds the
			// list in the same items order.
			outState.putInt(STATE_CHOSEN_INDEX, pickObjects.indexOf(currentChosenObject));
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Rebuilt from scratch on each GUI call; the switch has a case for every MediaAction and
	 * fromInt always returns one, so pickObjects ends with exactly items.size() entries.
	 */
	private void setPickObjects() {
		pickObjects = new ArrayList<>();
		for (int i = 0; i < items.size(); i++) {
			Integer item = items.get(i);

			switch (MediaAction.fromInt(item)) {
				case CAMERA_TAKE:
					pickObjects.add(new CameraTakeImage(this, listener));
					break;
				case CAMERA_GALLERY:
					pickObjects.add(new GalleryPickImage(this, listener));
					break;
				case VIDEO_TAKE:
					pickObjects.add(new VideoTakePickObject(this, listener));
					break;
				case VIDEO_GALLERY:
					pickObjects.add(new VideoGalleryPickObject(this, listener));
					break;
				case LOCATION:
					pickObjects.add(new LocationPickObject(this, listener));
					break;
				case FILE:
					pickObjects.add(new FilePickObject(this, listener));
					break;
				case DELETE:
					pickObjects.add(new CameraDeletePickObject(this, listener));
					break;
			}
		}
	}

	private void showDialogItems() {
		// Only BOTTOM_SHEET uses the sheet; every other type uses the plain AlertDialog list.
		switch (dialogType) {
			case BOTTOM_SHEET:
				createBottomSheetDialog();
				break;
			default:
				createDefaultDialog();
				break;
		}
	}

	private void createDefaultDialog() {

		String[] dialogItems = getTextDialogOptions();
		new AlertDialog.Builder(this, R.style.ChooserDialogTheme)
				.setOnCancelListener(dlg -> onBackPressed())
				.setItems(dialogItems, (dialog, which) -> {
					// which is the tapped row, and it matches the pickObjects index because the
					// labels come from the same items order.
					currentChosenObject = pickObjects.get(which);
					currentChosenObject.processClickEvent();
				})
				.create().show();
	}

	private void createBottomSheetDialog() {
		View view = getLayoutInflater().inflate(R.layout.bottom_sheet_attachments, null);

		if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
			bottomSheetDialog.dismiss();
		}

		bottomSheetDialog = new BottomSheetDialog(this);
		bottomSheetDialog.setContentView(view);
		bottomSheetDialog.show();
		// Set after show(), and fires on any dismiss except the one in onDestroy.
		bottomSheetDialog.setOnDismissListener(dialog -> returnFailResult());
		LinearLayout llSheet = view.findViewById(R.id.llSheet);
		String[] texts = getTextDialogOptions();
		// The index lets each row's click map back to pickObjects; the last row is flagged so no
		// separator follows it.
		for (int i = 0; i < texts.length; i++) {
			String text = texts[i];
			addSheetItem(llSheet, text, i, i == texts.length - 1);
		}
	}

	private void addSheetItem(LinearLayout llSheet, String dialogText, int i, boolean isLast) {
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Integer division gives a whole scale factor: densityDpi 480 / 160 = 3, so 16dp padding
		// becomes 48px, while 240 dpi gives 1 rather than 1.5.
		int pxPerDp = getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT;
		int defaultPadding = 16 * pxPerDp;
		LinearLayout llItem = new LinearLayout(this);
		llItem.setOrientation(LinearLayout.HORIZONTAL);
		llItem.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding);
		llItem.setGravity(Gravity.CENTER_VERTICAL);
		llItem.setLayoutParams(param);

		LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ImageView imageView = new ImageView(this);

		// Only the photo, gallery and both video actions get an icon; location, file and delete
		// keep an empty ImageView with the same right padding.
		Integer item = items.get(i);
		switch (MediaAction.fromInt(item)) {
			case CAMERA_TAKE:
				imageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_take_photo));
				break;
			case CAMERA_GALLERY:
				imageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_choose_image_outlined));
				break;
			case VIDEO_TAKE:
			case VIDEO_GALLERY:
				imageView.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_choose_video));
				break;
		}
		imageView.setPadding(0, 0, defaultPadding, 0);
		imageView.setLayoutParams(iconParam);
		llItem.addView(imageView);

		TextView textView = new TextView(this);
		textView.setText(dialogText);
		textView.setTextColor(getResources().getColor(R.color.color_4a4a4a));
		textView.setLayoutParams(param);
		// The row index as tag is what onClick reads to find the action; only the text view, not
		// the whole row, reacts to taps.
		textView.setTag(i);
		textView.setOnClickListener(this);
		llItem.addView(textView);

		llSheet.addView(llItem);

		if (!isLast) {
			// The separator is 1dp tall after the same whole-number scaling and is inset by the
			// row padding on both sides.
			int height = 1;

			LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height * pxPerDp);
			lineParam.setMargins(defaultPadding, 0, defaultPadding, 0);

			View lineLayout = new View(this);
			lineLayout.setLayoutParams(lineParam);
			lineLayout.setBackgroundColor(getResources().getColor(R.color.view_separator_color));
			llSheet.addView(lineLayout);
		}
	}

	@Override
	public void onClick(View v) {
		Object tag = v.getTag();
		// Only the sheet's text views carry an Integer tag; taps on anything else are ignored.
		if (tag instanceof Integer) {
			Integer index = (Integer) tag;
			currentChosenObject = pickObjects.get(index);
			currentChosenObject.processClickEvent();
		}
	}

	private String[] getTextDialogOptions() {
		// One label per code in items order; the switch covers every MediaAction, so no slot stays
		// null.
		String[] dialogItems = new String[items.size()];
		for (int i = 0; i < items.size(); i++) {
			Integer item = items.get(i);

			switch (MediaAction.fromInt(item)) {
				case CAMERA_TAKE:
					dialogItems[i] = getResources().getString(R.string.take_photo);
					break;
				case CAMERA_GALLERY:
					dialogItems[i] = getResources().getString(R.string.choose_photo);
					break;
				case VIDEO_TAKE:
					dialogItems[i] = getResources().getString(R.string.take_video);
					break;
				case VIDEO_GALLERY:
					dialogItems[i] = getResources().getString(R.string.choose_video);
					break;
				case LOCATION:
					dialogItems[i] = getResources().getString(R.string.set_location);
					break;
				case FILE:
					dialogItems[i] = getResources().getString(R.string.select_file);
					break;
				case DELETE:
					dialogItems[i] = getResources().getString(R.string.delete_photo);
					break;
			}
		}
		return dialogItems;
	}

	@Override
	public int getContentView(Bundle savedInstanceState) {
		return R.layout.activity_ray_media_picker;
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (currentChosenObject != null) {
			// The chosen object interprets the result of the request it started and reports
			// through listener; with no choice made the result is dropped.
			currentChosenObject.doSomething(requestCode, resultCode, data, shouldUpload);
		}
	}

	private void returnFailResult() {
		Intent intent = new Intent();
		setResult(RESULT_CANCELED, intent);
		finish();
	}

	@Override
	public void onPermissionsCancelled(int requestCode) {
		/**
		 * Not implemented
		 */
	}

	@Override
	public void onPermissionsDenied(List<RayDeniedPermission> deniedPermissions, int requestCode) {
		// Collapses the denied list into four flags; a permission not named below sets none of
		// them.
		boolean cameraPermission = false;
		boolean writePermission = false;
		boolean readPermission = false;
		boolean locationPermission = false;

		for (RayDeniedPermission currentDeniedPermission : deniedPermissions) {
			String permissionName = currentDeniedPermission.getName();

			if ("android.permission.CAMERA".equals(permissionName)) {
				cameraPermission = true;
			} else if ("android.permission.WRITE_EXTERNAL_STORAGE".equals(permissionName)) {
				writePermission = true;
			} else if ("android.permission.READ_EXTERNAL_STORAGE".equals(permissionName)) {
				readPermission = true;
			} else if ("android.permission.ACCESS_COARSE_LOCATION".equals(permissionName)
					|| "android.permission.ACCESS_FINE_LOCATION".equals(permissionName)) {
				locationPermission = true;
			}
		}

		sendPermissionDeniedToastMessage(cameraPermission,
				writePermission,
				readPermission,
				locationPermission);
	}

	@Override
	public void onPermissionsGranted(int requestCode) {
		// Permission requests are made on behalf of the chosen action, so a grant resumes that
		// action.
		currentChosenObject.doAction();
	}

	@Override
	public void onPermissionsError(int requestCode) {
		//Not implemented
	}

	private void sendPermissionDeniedToastMessage(boolean cameraPermission,
		boolean writePermission,
		boolean readPermission,
		boolean locationPermission) {
		Context context = getBaseContext();

		// Without a base context no toast is shown.
		if (context == null) {
			return;
		}

		String permissionMessage = "";

		// Checks run in a fixed priority: location, then storage read, then camera with write,
		// then camera alone; denied CAMERA plus READ_EXTERNAL_STORAGE shows the storage message,
		// and with no flag set the last branch's camera and storage message is shown.
		if (locationPermission) {
			permissionMessage = this.getString(R.string.allow_v1_access_to_your_location, AppConfig.appName);
		} else if (readPermission) {
			permissionMessage = this.getString(R.string.permission__to_send_media_allow_v1_storage, AppConfig.appName);
		} else if (cameraPermission && writePermission) {
			permissionMessage = this.getString(R.string.permission__to_capture_photos_allow_v1_camera_and_storage, AppConfig.appName);
		} else if (cameraPermission) {
			permissionMessage = this.getString(R.string.permission__to_send_image_allow_v1_camera, AppConfig.appName);
		} else {
			permissionMessage = this.getString(R.string.permission__to_send_media_allow_v1_camera_and_storage, AppConfig.appName);
		}

		Toast.makeText(context, permissionMessage, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bottomSheetDialog != null) {
			// Clearing the listener first stops this dismissal from running returnFailResult while
			// the screen is being destroyed.
			bottomSheetDialog.setOnDismissListener(null);
			bottomSheetDialog.dismiss();
		}
	}

	@Override
	protected ToolbarConfig toolbarConfig() {
		return null;
	}

	public enum DialogType {
		DEFAULT(0), BOTTOM_SHEET(1);

		private final int value;

		DialogType(int i) {
			value = i;
		}

		public static DialogType fromInt(int value) {
			for (DialogType type : values()) {
				if (type.getValue() == value) {
					return type;
				}
			}
			// An unknown code falls back to DEFAULT, the plain list dialog.
			return DEFAULT;
		}

		public int getValue() {
			return value;
		}
	}
}
