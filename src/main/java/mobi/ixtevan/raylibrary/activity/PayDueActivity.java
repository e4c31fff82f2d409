/*
 * Shows an order's merchant logo, name and amount, then opens ScanQrPaymentMethod when the next
 * button is tapped. preGUI copies the order from Intent extras into fields, GUI binds the views,
 * and postGUI fills those views from the fields, so the fields must be read before postGUI runs.
 * The order id, amount and currency are passed on to the next screen under the same extra keys
 * they arrived with; the merchant name and image URL are used only here.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public class PayDueActivity extends RayBaseActivity{

	private CustomImageView imageViewLogo;
	private FFTextView textViewName;
	private FFTextView textViewAmount;
	private FFButton buttonNext;

	private String orderId;
	private String merchantName;
	private String imageUrl;
	private String amount;
	private String currency;
	@Override
	public void preGUI(Bundle savedInstanceState) {
		super.preGUI(savedInstanceState);
		// Each extra is null when the launching screen did not supply it.
		orderId = getIntent().getStringExtra("ORDER_ID");
		merchantName = getIntent().getStringExtra("MERCHANT_NAME");
		imageUrl = getIntent().getStringExtra("IMAGE_URL");
		amount = getIntent().getStringExtra("AMOUNT");
		currency = getIntent().getStringExtra("CURRENCY");
	}

	@Override
	public void GUI(Bundle savedInstanceState) {
		super.GUI(savedInstanceState);
		imageViewLogo = findViewById(R.id.imageView_logo);
		textViewName = findViewById(R.id.textView_title);
		textViewAmount = findViewById(R.id.textView_currency);
		buttonNext = findViewById(R.id.button_next);
	}

	@Override
	public void postGUI(Bundle savedInstanceState) {
		super.postGUI(savedInstanceState);
		imageViewLogo.setImageUrl(imageUrl);
		textViewName.setText(merchantName);
		// Currency comes first, then one space: currency "USD" and amount "12.50" show as "USD
		// 12.50"; a missing extra prints as "null".
		textViewAmount.setText(String.format("%s %s", currency, amount));
		// Values are read from the fields when the button is tapped.
		buttonNext.setOnClickListener(v -> {
			Intent intent = new Intent(PayDueActivity.this, ScanQrPaymentMethod.class);
			intent.putExtra("ORDER_ID", orderId);
			intent.putExtra("AMOUNT", amount);
			intent.putExtra("CURRENCY", currency);
			startActivity(intent);
		});
	}

	@Override
	protected ToolbarConfig toolbarConfig() {
		return new ToolbarConfig(getString(R.string.pay_amount), RayToolbar.Type.SUB, true);
	}

	@Override
	public int getContentView(Bundle savedInstanceState) {
		return R.layout.activity_full_payment;
	}
}
