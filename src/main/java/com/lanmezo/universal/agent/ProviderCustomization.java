/*
 * Models a "provider-customizations" name/value resource. IdentityExtractor collects every
 * instance from included without checking the identity's linkages.
 */
package com.lanmezo.universal.agent;

import com.lanmezo.universal.api.JsonApi;
import com.squareup.moshi.Json;

public class ProviderCustomization implements JsonApi.Included {

    public static final String TYPE = "provider-customizations";

    @Json(name = "id")
    final String id;

    @Json(name = "type")
    private final String type = TYPE;

    @Json(name = "attributes")
    private Attributes attributes;

    /**
     * Sets only the id, so name() and value() throw NullPointerException until attributes are
     * populated.
     */
    ProviderCustomization(String id) {
        this.id = id;
    }

    @Override
    public String id() {
        return id;
    }

    public String name() {
        return attributes.name;
    }

    public String value() {
        return attributes.value;
    }

    @Override
    public String type() {
        return TYPE;
    }

    static class Attributes {

        @Json(name = "name")
        String name;

        @Json(name = "value")
        String value;

    }

}
