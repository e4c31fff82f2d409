/*
 * Shows a QR image built from the string passed in the arguments under VISIT_QR_CODE. preGUI reads
 * that string into qrCode, and GUI then looks up the views, wires the close icon and the done
 * button to onBackPressed, and draws the image from qrCode.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.submitted_visit_request;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.qrcode.QrCodeHandler;

public class VisitQrCodeFragment extends RayBaseFragment {

    /**
     * Argument key for the string that is encoded into the QR image.
     */
    public static final String VISIT_QR_CODE = "VISIT_QR_CODE";
    private AppCompatImageView closeIcon;
    private Button btnDone;
    private CustomImageView qrCodeImage;
    private String qrCode;


    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // Without arguments qrCode stays null; with arguments but no such key it becomes the empty
        // string.
        if (getArguments() != null) {
            qrCode = getArguments().getString(VISIT_QR_CODE, "");
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        initViews();
        setViews();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_visit_qr_code;
    }

    @Override
    public String getGAName() {
        return "Visit Management QR Code";
    }

    private void initViews() {
        closeIcon = (AppCompatImageView) findViewById(R.id.closeIcon);
        btnDone = (Button) findViewById(R.id.btnDone);
        qrCodeImage = (CustomImageView) findViewById(R.id.qrCodeImage);
    }

    private void setViews() {
        closeIcon.setOnClickListener(view -> onBackPressed());
        btnDone.setOnClickListener(view -> onBackPressed());
        // The image is generated when the views are set, from whatever preGUI stored in qrCode.
        qrCodeImage.setImageBitmap(QrCodeHandler.generateQrCodeImage(qrCode, 500));
    }
}
