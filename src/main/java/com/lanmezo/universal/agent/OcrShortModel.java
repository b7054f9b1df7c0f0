/*
 * Models a "live-ocr-models" resource carrying an id and a name. IdentityExtractor collects every
 * instance from a response's included array.
 */
package com.lanmezo.universal.agent;

import com.lanmezo.universal.api.JsonApi;
import com.squareup.moshi.Json;

public class OcrShortModel implements JsonApi.Included {

    public static final String TYPE = "live-ocr-models";

    @Json(name = "id")
    private String id;

    @Json(name = "type")
    private final String type = TYPE;

    @Json(name = "attributes")
    private Attributes attributes;

    @Override
    public String id() {
        return id;
    }

    /**
     * Throws NullPointerException if the response omitted attributes.
     */
    public String name() {
        return attributes.name;
    }

    @Override
    public String type() {
        return TYPE;
    }

    static class Attributes {

        @Json(name = "name")
        String name;

    }

}
