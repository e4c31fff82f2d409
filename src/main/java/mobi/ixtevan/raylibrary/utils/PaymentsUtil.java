/*
 * Builds the Google Pay PaymentsClient, always for the production environment, and the JSON
 * requests it takes. Both request methods start from the same version header and card method.
 * isReadyToPayRequest needs no configuration. getPaymentDataRequest adds gateway tokenization from
 * the app configuration, the price and the merchant name. getGooglePayConfig parses that
 * configuration on each call and turns any failure into null.
 */
package mobi.ixtevan.raylibrary.utils;

import android.app.Activity;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.appconfiguration.AppPaymentConfiguration;
import mobi.ixtevan.raylibrary.appconfiguration.GooglePayConfiguration;
import mobi.ixtevan.raylibrary.appconfiguration.JsonAppConfig;

/**
 * Google Pay (API version 2) request builders. The gateway and merchant id come from the app
 * configuration (payment.googlePayConfig); when that is missing, or a JSON value cannot be built,
 * the request methods return null and the callers leave Google Pay unused.
 */
public class PaymentsUtil {

    /**
     * Card networks and authentication methods offered in both requests.
     */
    private static final String[] ALLOWED_CARD_NETWORKS = {"AMEX", "DISCOVER", "JCB", "MASTERCARD", "VISA"};
    private static final String[] ALLOWED_AUTH_METHODS = {"PAN_ONLY", "CRYPTOGRAM_3DS"};

    private PaymentsUtil() {
    }

    public static PaymentsClient createPaymentsClient(Activity activity) {
        // Production environment only; no test environment can be chosen here.
        Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder()
                .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                .build();
        return Wallet.getPaymentsClient(activity, walletOptions);
    }

    /**
     * Request for PaymentsClient.isReadyToPay: card payments on the allowed networks.
     */
    public static JSONObject isReadyToPayRequest() {
        try {
            JSONObject isReadyToPayRequest = getBaseRequest();
            // The readiness check uses the card method without tokenization, so it works with no
            // gateway configured.
            isReadyToPayRequest.put("allowedPaymentMethods", new JSONArray().put(getBaseCardPaymentMethod()));
            return isReadyToPayRequest;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Request for PaymentsClient.loadPaymentData with a final total of price in currency. Null when
     * no Google Pay gateway is configured.
     */
    public static JSONObject getPaymentDataRequest(String price, String currency) {
        GooglePayConfiguration googlePayConfig = getGooglePayConfig();
        // Without a gateway name no tokenization can be specified, so no request is built.
        if (googlePayConfig == null || googlePayConfig.getPaymentGatewayName() == null) {
            return null;
        }
        try {
            JSONObject paymentDataRequest = getBaseRequest();
            paymentDataRequest.put("allowedPaymentMethods",
                    new JSONArray().put(getCardPaymentMethod(googlePayConfig)));

            JSONObject transactionInfo = new JSONObject();
            // Price and currency go in as given, as strings such as "10.00" and "USD"; the total
            // is marked final.
            transactionInfo.put("totalPrice", price);
            transactionInfo.put("totalPriceStatus", "FINAL");
            transactionInfo.put("currencyCode", currency);
            paymentDataRequest.put("transactionInfo", transactionInfo);

            JSONObject merchantInfo = new JSONObject();
            // The merchant name shown to the payer is the app's name.
            merchantInfo.put("merchantName", AppConfig.appName);
            paymentDataRequest.put("merchantInfo", merchantInfo);
            return paymentDataRequest;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Header of both requests: API version 2.0.
     */
    private static JSONObject getBaseRequest() throws JSONException {
        return new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
    }

    private static JSONObject getBaseCardPaymentMethod() throws JSONException {
        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");

        JSONObject parameters = new JSONObject();
        // The String arrays become JSON arrays of the same strings.
        parameters.put("allowedAuthMethods", new JSONArray(ALLOWED_AUTH_METHODS));
        parameters.put("allowedCardNetworks", new JSONArray(ALLOWED_CARD_NETWORKS));
        cardPaymentMethod.put("parameters", parameters);
        return cardPaymentMethod;
    }

    private static JSONObject getCardPaymentMethod(GooglePayConfiguration googlePayConfig) throws JSONException {
        // Adds to the base card method how the card is tokenized: through a payment gateway, with
        // the configured name and merchant id.
        JSONObject cardPaymentMethod = getBaseCardPaymentMethod();

        JSONObject tokenizationParameters = new JSONObject();
        tokenizationParameters.put("gateway", googlePayConfig.getPaymentGatewayName());
        // With org.json, putting a null value removes the key, so a missing merchant id leaves
        // gatewayMerchantId out instead of failing.
        tokenizationParameters.put("gatewayMerchantId", googlePayConfig.getGatewayMerchantId());

        JSONObject tokenizationSpecification = new JSONObject();
        tokenizationSpecification.put("type", "PAYMENT_GATEWAY");
        tokenizationSpecification.put("parameters", tokenizationParameters);
        cardPaymentMethod.put("tokenizationSpecification", tokenizationSpecification);
        return cardPaymentMethod;
    }

    public static GooglePayConfiguration getGooglePayConfig() {
        try {
            // Any exception while reading the configuration, like a missing payment section,
            // yields null.
            AppPaymentConfiguration payment = JsonAppConfig.Companion.parseFile().getAppConfig().getPayment();
            return payment == null ? null : payment.getGooglePayConfig();
        } catch (Exception e) {
            return null;
        }
    }
}
