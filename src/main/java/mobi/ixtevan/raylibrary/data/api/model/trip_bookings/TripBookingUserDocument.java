/*
 * Collects the identity document a guest enters and turns it into the JSON body of the submit
 * call. The caller sets values one by one on the Builder, build() copies them into an immutable
 * document, and toJSON() writes the seven fields under the API's keys. The nested Status enum is
 * separate: it parses the document state that the API reports on a booking.
 */
package mobi.ixtevan.raylibrary.data.api.model.trip_bookings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The identity document a guest submits before check-in: its type, number, the holder's name and
 * country, the issue and expiry dates (API format) and the photo as base64. Built with
 * {@link Builder}; {@link #toJSON()} is the body the submit call sends.
 */
public class TripBookingUserDocument {

    /** The kinds of document; NONE until the guest picks one. */
    public enum Type {
        NONE,
        PASSPORT,
        ID_CARD
    }

    /** Where the booking's document stands. */
    public enum Status {
        NONE,
        PENDING_APPROVAL,
        APPROVED,
        REJECTED;

        /**
         * Camel case is split before uppercasing, so "PendingApproval" and "pending_approval" both
         * give PENDING_APPROVAL. Spaces are not turned into underscores, so "pending approval"
         * gives NONE, as do null and any other unknown label.
         */
        public static Status fromValue(String value) {
            if (value == null) return NONE;
            String normalized = value.replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase(java.util.Locale.US);
            for (Status status : values()) {
                if (status.name().equals(normalized)) return status;
            }
            return NONE;
        }
    }

    private final String strImageBase64;
    private final Type documentType;
    private final String documentNumber;
    private final String fullname;
    private final String countryCode;
    private final String strIssueDate;
    private final String strExpiryDate;

    private TripBookingUserDocument(Builder builder) {
        strImageBase64 = builder.strImageBase64;
        documentType = builder.documentType;
        documentNumber = builder.documentNumber;
        fullname = builder.fullname;
        countryCode = builder.countryCode;
        strIssueDate = builder.strIssueDate;
        strExpiryDate = builder.strExpiryDate;
    }

    /** The document as the submit call's body. */
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        // The Builder starts at NONE, but setDocumentType(null) can still leave this field null,
        // and then "NONE" is sent. Otherwise the constant name is sent, for example "ID_CARD".
        json.put("document_type", documentType != null ? documentType.name() : Type.NONE.name());
        // An unset field is null, and org.json's put with a null value removes the key. So a
        // missing field is left out of the body rather than sent as null.
        json.put("document_number", documentNumber);
        json.put("full_name", fullname);
        json.put("country_code", countryCode);
        json.put("issue_date", strIssueDate);
        json.put("expiry_date", strExpiryDate);
        json.put("image", strImageBase64);
        return json;
    }

    public static class Builder {
        private String strImageBase64;
        /**
         * Starts at NONE, so a document built without picking a type still carries one.
         */
        private Type documentType = Type.NONE;
        private String documentNumber;
        private String fullname;
        private String countryCode;
        private String strIssueDate;
        private String strExpiryDate;

        public Builder setStrImageBase64(String strImageBase64) { this.strImageBase64 = strImageBase64; return this; }

        public Builder setDocumentType(Type documentType) { this.documentType = documentType; return this; }

        public Builder setDocumentNumber(String documentNumber) { this.documentNumber = documentNumber; return this; }

        public Builder setFullname(String fullname) { this.fullname = fullname; return this; }

        public Builder setCountryCode(String countryCode) { this.countryCode = countryCode; return this; }

        public Builder setStrIssueDate(String strIssueDate) { this.strIssueDate = strIssueDate; return this; }

        public Builder setStrExpiryDate(String strExpiryDate) { this.strExpiryDate = strExpiryDate; return this; }

        /**
         * Each build copies the Builder's current values, so later setter calls do not change a
         * document that was already built.
         */
        public TripBookingUserDocument build() {
            return new TripBookingUserDocument(this);
        }
    }
}
