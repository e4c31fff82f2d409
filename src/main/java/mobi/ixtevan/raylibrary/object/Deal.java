/*
 * Holds one merchant deal read once from a JSON object: the constructor copies every field from
 * its snake_case key, and the getters return the values unchanged. Only the id is read as a
 * number; the end time and all the redemption details are kept as text, and nothing here checks
 * which of them are set.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/**
 * A merchant's deal offered to the domain's members: its title, description and image, until when
 * it runs (seconds, as text), how to redeem it (promo code, QR code, link, phone) and the merchant.
 */
public class Deal implements Serializable {

    private final int id;
    private final String title;
    private final String description;
    private final String imageUrl;
    /**
     * The end time stays a string; callers must parse it themselves before comparing it with the
     * current time.
     */
    private final String endTime;
    private final String promoCode;
    private final String qrCodeUrl;
    private final String urlLink;
    private final String phone;
    private final String merchant;

    public Deal(JSONObject json) {
        id = json.optInt("id");
        title = json.optString("title");
        description = json.optString("description");
        imageUrl = json.optString("image_url");
        endTime = json.optString("end_time");
        promoCode = json.optString("promo_code");
        qrCodeUrl = json.optString("qr_code_url");
        urlLink = json.optString("url_link");
        phone = json.optString("phone");
        merchant = json.optString("merchant");
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public String getPhone() {
        return phone;
    }

    public String getMerchant() {
        return merchant;
    }
}
