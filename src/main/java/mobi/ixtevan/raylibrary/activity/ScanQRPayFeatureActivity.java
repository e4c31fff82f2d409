/*
 * Runs a full-screen barcode scanner that either opens an invitation or returns a QR code's text
 * to the caller. The ZXingScannerView itself is the content view, which is why getContentView
 * returns -1 and toolbarConfig returns null. On newer Android versions the camera permission is
 * requested automatically only once, and scanning starts from onResume once access is granted. The
 * camera is stopped on pause and on destroy. handleResult routes invitation links to
 * InvitationInfoActivity and hands any other QR text back with RESULT_OK.
 */
package mobi.ixtevan.raylibrary.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.invitation.InvitationInfoActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class ScanQRPayFeatureActivity extends RayBaseActivity implements ZXingScannerView.ResultHandler {

    ZXingScannerView mScannerView;
    /**
     * Request code used to recognise this activity's camera request in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 567;
    /**
     * Set in requestPermission and never reset here. After the first request, further requests
     * come only from the rationale dialog.
     */
    private boolean mPermissionRequested = false;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // The scanner view replaces any layout as the whole screen, and the same instance is kept
        // in mScannerView.
        setContentView(mScannerView = new ZXingScannerView(this));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission()) {
                requestPermission();
            } else {
                // onResume follows onCreate and starts the camera there.
                mScannerView.setResultHandler(this);
            }
        } else {
            mScannerView.setResultHandler(this);
        }
    }

    /**
     * Recreates the view only if it is missing. The handler is set again on each call before the
     * camera starts, because this runs on every resume.
     */
    private void startScanning() {
        if (mScannerView == null) {
            setContentView(mScannerView = new ZXingScannerView(this));
        }

        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermission()) {
                startScanning();
            } else if (!mPermissionRequested) {
                // Asks only if no request was made yet, so closing the system dialog after a
                // denial does not ask again.
                requestPermission();
            }
        } else {
            startScanning();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released while the activity is not in front and restarted by startScanning
        // on the next resume.
        mScannerView.stopCamera();
    }

    private boolean checkPermission() {
        return (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermission() {
        mPermissionRequested = true;
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults array, as for an interrupted request, is ignored.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0) {
            boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

            // Granting only shows a toast; the camera starts in onResume, which runs again once
            // the permission dialog is gone.
            if (cameraAccepted) {
                Toast.makeText(getApplicationContext(), R.string.granted_access_to_camera, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), R.string.denied_access_to_camera, Toast.LENGTH_LONG).show();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The explanation dialog appears only when the system reports a rationale
                    // should be shown. Otherwise a denial ends the flow, and no camera is started.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        showMessageOKCancel(getString(R.string.allow_access_both),
                                (dialog, which) -> {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermissions(new String[]{Manifest.permission.CAMERA},
                                                REQUEST_CAMERA_PERMISSION);
                                    }

                                });
                    }
                }

            }
        }
    }

    /**
     * Cancel has no listener, so it just closes the dialog, and the permission stays denied.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(ScanQRPayFeatureActivity.this, R.style.AlertDialogTheme)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        String resultText = rawResult.getText();
        Log.i("QRCodeScanner", rawResult.getText());
        Log.i("QRCodeScanner", rawResult.getBarcodeFormat().toString());
        // A result counts as an invitation only if its text contains accept_invitation and the
        // whole text matches Patterns.WEB_URL. For a link whose query is id=12&code=AB, the extras
        // become "12" and "AB".
        if (rawResult.getText().contains("accept_invitation") && Patterns.WEB_URL.matcher(rawResult.getText()).matches()) {
            Intent intent = new Intent(ScanQRPayFeatureActivity.this, InvitationInfoActivity.class);
            intent.putExtra("id", Uri.parse(rawResult.getText()).getQueryParameter("id"));
            intent.putExtra("code", Uri.parse(rawResult.getText()).getQueryParameter("code"));
            // The full link is also set as data with ACTION_VIEW, so InvitationInfoActivity
            // receives it the way it would receive an opened link.
            intent.setData(Uri.parse(rawResult.getText()));
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
            finish();
        } else if (rawResult.getBarcodeFormat().toString().equals("QR_CODE")) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("result", resultText);
            setResult(RESULT_OK, resultIntent);
            finish();
        }

    }

    @Override
    public int getContentView(Bundle state) {
        // -1 stands in for a layout id because onCreate sets the scanner view directly.
        return -1;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }
}
