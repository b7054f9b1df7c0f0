/*
 * Models a "providers" resource carrying a provider's settings. Unlike the sibling resources,
 * type() returns the field, so a deserialized value replaces the TYPE default. The primitive
 * attributes read as false or 0 when their key is absent from the response.
 */
package com.lanmezo.universal.agent;

import com.lanmezo.universal.api.JsonApi;
import com.squareup.moshi.Json;

public class Provider implements JsonApi.Included {

    public static final String TYPE = "providers";

    @Json(name = "id")
    String id;

    @Json(name = "type")
    String type = TYPE;

    @Json(name = "attributes")
    Attributes attributes;

    @Override
    public String id() {
        return id;
    }

    /**
     * Returns the stored field, so it reflects whatever the response put under "type".
     */
    @Override
    public String type() {
        return type;
    }

    static class Attributes {

        @Json(name = "name")
        String name;

        @Json(name = "annotations-url")
        String annotationsUrl;

        @Json(name = "chat")
        boolean chat;

        @Json(name = "chat-transcript")
        boolean chatTranscript;

        @Json(name = "rtcc-env")
        String rtccEnv;

        @Json(name = "deadparty-timeout")
        int deadpartyTimeout;

        @Json(name = "webapp-id")
        String appId;

        @Json(name = "hap-path")
        String hapPath;

        @Json(name = "ocr-transcript")
        boolean ocrTranscript;

    }
}
