/*
 * Models the "identities" resource in JSON:API form, with field names mapped to JSON keys by
 * Moshi's @Json annotations. Outgoing instances are built in one of two ways. acceptConsent makes
 * one whose attributes carry only a consent id, and Builder makes one carrying the device's SDK
 * level, an FCM token and a value sent under the "reference" key. Incoming instances, once
 * deserialized, expose their relationships to IdentityExtractor, which resolves them against the
 * response's included array. Neither construction path sets id or relationships, so both stay null
 * on outgoing instances.
 */
package com.lanmezo.universal.agent;

import android.content.Context;
import android.os.Build;

import com.lanmezo.universal.R;
import com.lanmezo.universal.api.JsonApi;
import com.squareup.moshi.Json;

import java.util.Date;

public class Identity {

    @Json(name = "id")
    String id;

    /**
     * Defaults to "identities", and neither private constructor changes it, so every instance
     * created here carries that type.
     */
    @Json(name = "type")
    String type = "identities";

    @Json(name = "attributes")
    Attributes attributes;

    @Json(name = "relationships")
    Relationships relationships;

    /**
     * Sets nothing but attributes.acceptConsent, so every other attribute and the relationships
     * stay null; a null consent throws NullPointerException when its id is read.
     */
    public static Identity acceptConsent(Consent consent) {
        Identity identity = new Identity();
        identity.attributes = new Attributes();
        identity.attributes.acceptConsent = consent.id;
        return identity;
    }

    private Identity() {
    }

    static class Attributes {

        @Json(name = "type")
        String type;

        @Json(name = "connected-at")
        Date connectedAt;

        @Json(name = "registered-at")
        Date registeredAt;

        @Json(name = "device")
        String device;

        @Json(name = "os-version")
        String osVersion;

        @Json(name = "test")
        Boolean isTest;

        @Json(name = "recording")
        Boolean recording;

        @Json(name = "live-ocr-teacher")
        Boolean ocrTeacher;

        @Json(name = "login")
        String login;

        @Json(name = "email-address")
        String email;

        @Json(name = "phone-number")
        String phoneNumber;

        @Json(name = "displayname")
        String displayName;

        @Json(name = "language")
        String language;

        @Json(name = "fcm-token")
        String fcmToken;

        @Json(name = "require-consent")
        Boolean requireConsent;

        @Json(name = "accept-consent")
        String acceptConsent;

        /**
         * The JSON key is "reference" but the field holds the Builder's googleAppId value.
         */
        @Json(name = "reference")
        String googleAppId;

    }

    static class Relationships {

        @Json(name = "guest-product")
        JsonApi.Wrapper<JsonApi.Linkage> guestProduct;

        @Json(name = "guest-language")
        JsonApi.Wrapper<JsonApi.Linkage> guestLanguage;

        @Json(name = "guest-location")
        JsonApi.Wrapper<JsonApi.Linkage> guestLocation;

        @Json(name = "usecases")
        JsonApi.Wrapper<JsonApi.Linkage[]> usecases;

        @Json(name = "pincode")
        JsonApi.Wrapper<JsonApi.Linkage> pincode;

        @Json(name = "consent")
        JsonApi.Wrapper<JsonApi.Linkage> consent;

        @Json(name = "provider-customizations")
        JsonApi.Wrapper<JsonApi.Linkage[]> providerCustomizations;

        @Json(name = "offline-media-usecases")
        JsonApi.Wrapper<JsonApi.Linkage[]> offlineMediaUsecases;

    }

    /**
     * Relationships are left null. osVersion is the SDK level as a decimal string, so level 29 is
     * sent as "29" rather than a release name.
     */
    private Identity(Builder builder) {
        attributes = new Attributes();
        attributes.osVersion = String.valueOf(Build.VERSION.SDK_INT);
        attributes.fcmToken = builder.fcmToken;
        attributes.googleAppId = builder.googleAppId;
    }

    public static class Builder {

        private String fcmToken;
        private String googleAppId;

        /**
         * The resource string is read here, before any setter runs, so a later googleAppId(...)
         * call replaces it; the context is needed only for this lookup.
         */
        public Builder(Context context) {
            this.googleAppId = context.getString(R.string.google_app_id);
        }

        public Builder fcmToken(String fcmToken) {
            this.fcmToken = fcmToken;
            return this;
        }

        public Builder googleAppId(String googleAppId) {
            this.googleAppId = googleAppId;
            return this;
        }

        /**
         * Every call makes a new Identity from the builder's current fields, so setters called
         * after one build affect only later builds.
         */
        public Identity build() {
            return new Identity(this);
        }
    }
}
