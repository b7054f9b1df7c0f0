/*
 * Models an "offline-media-usecases" resource that configures two input fields, an object id and a
 * reference. For each it holds a visible flag, a mandatory flag, a label and a placeholder, along
 * with the usecase name. IdentityExtractor keeps only the instances linked from the identity. The
 * boolean getters turn a missing (null) flag into false, while the string getters return null
 * unchanged.
 */
package com.lanmezo.universal.agent;

import com.lanmezo.universal.api.JsonApi;
import com.squareup.moshi.Json;

public class OfflineMediaUsecase implements JsonApi.Included {

    public static final String TYPE = "offline-media-usecases";

    @Json(name = "id")
    final String id;

    @Json(name = "type")
    private final String type = TYPE;

    @Json(name = "attributes")
    private Attributes attributes;

    /**
     * Sets only the id and leaves attributes null, so every getter except id() and type() throws
     * NullPointerException on an instance made this way.
     */
    OfflineMediaUsecase(String id) {
        this.id = id;
    }

    @Override
    public String id() {
        return id;
    }

    /**
     * A missing "object-id-visible" key reads as false, so the field counts as hidden unless the
     * server says otherwise.
     */
    public boolean isObjectId() {
        Boolean isObjectIdVisible = attributes.isObjectIdVisible;
        if (isObjectIdVisible == null) { return false; }
        return isObjectIdVisible;
    }

    /**
     * The same null-to-false rule applies here, so a flag the server left out never makes the
     * field mandatory.
     */
    public boolean isObjectIdMandatory() {
        Boolean isObjectIdMandatory = attributes.isObjectIdMandatory;
        if (isObjectIdMandatory == null) { return false; }
        return isObjectIdMandatory;
    }

    /**
     * A missing "reference-visible" key reads as false, the same as an explicit false.
     */
    public boolean isReference() {
        Boolean isReferenceVisible = attributes.isReferenceVisible;
        if (isReferenceVisible == null) { return false; }
        return isReferenceVisible;
    }

    public boolean isReferenceMandatory() {
        Boolean isReferenceMandatory = attributes.isReferenceMandatory;
        if (isReferenceMandatory == null) { return false; }
        return isReferenceMandatory;
    }

    public String name() {
        return attributes.name;
    }

    public String objectIdLabel() {
        return attributes.objectIdLabel;
    }

    public String objectIdPlaceholder() {
        return attributes.objectIdPlaceholder;
    }

    public String referenceLabel() { return attributes.referenceLabel; }

    public String referencePlaceholder() { return attributes.referencePlaceholder; }

    @Override
    public String type() {
        return TYPE;
    }

    static class Attributes {

        @Json(name = "object-id-visible")
        Boolean isObjectIdVisible;

        @Json(name = "object-id-mandatory")
        Boolean isObjectIdMandatory;

        @Json(name = "object-id-label")
        String objectIdLabel;

        @Json(name = "object-id-placeholder")
        String objectIdPlaceholder;

        @Json(name = "name")
        String name;

        @Json(name = "reference-visible")
        Boolean isReferenceVisible;

        @Json(name = "reference-mandatory")
        Boolean isReferenceMandatory;

        @Json(name = "reference-label")
        String referenceLabel;

        @Json(name = "reference-placeholder")
        String referencePlaceholder;

    }

}
