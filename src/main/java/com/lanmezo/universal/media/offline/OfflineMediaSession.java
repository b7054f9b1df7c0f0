/*
 * Defines the session-creation request body that Moshi serializes, shaped as a JSON:API resource.
 * data holds the type offlineMediaSessions, attributes with reference, objId and filesCount, and a
 * relationships block pointing at the usecase. All fields are final and set once from the four
 * constructor arguments, which Request passes straight down.
 */
package com.lanmezo.universal.media.offline;

import com.lanmezo.universal.api.JsonApi;
import com.squareup.moshi.Json;

public class OfflineMediaSession {
    public static final String TYPE = "offlineMediaSessions";

    public static class Request {
        @Json(name = "data")
        final Data data;

        /**
         * OfflineMediaService passes uriList.size() as filesCount, the number of files it then
         * uploads one by one.
         */
        public Request(int filesCount, String usecase, String reference, String objectId) {
            data = new Data(filesCount, usecase, reference, objectId);
        }

        @Override
        public String toString() {
            return "Request{data:" + data + "}";
        }

        public static class Data {
            @Json(name = "type")
            private final String type = TYPE;
            @Json(name = "attributes")
            private final Attributes attributes;
            @Json(name = "relationships")
            private final Relationships relationships;

            public Data(int filesCount, String usecase, String reference, String objectId) {
                attributes = new Attributes(filesCount, reference, objectId);
                relationships = new Relationships(usecase);
            }

            @Override
            public String toString() {
                return "{" + "attributes:" + attributes + "relationships:" + relationships + "}";
            }

            /** Represents the relationships property of the offline media session creation payload. */
            static class Relationships {
                @Json(name = "usecase")
                final JsonApi.Wrapper<JsonApi.Linkage> usecase;

                Relationships(String usecase) {
                    // The usecase string and the type offlineMediaUsecases form a JsonApi linkage,
                    // which is then wrapped for the relationship.
                    this.usecase = JsonApi.wrap(JsonApi.Linkage.of(usecase, "offlineMediaUsecases"));
                }

                @Override
                public String toString() {
                    return "{" + "usecase:" + usecase + "}";
                }
            }

            static class Attributes {
                @Json(name = "reference")
                final String reference;
                /**
                 * The Java field is objectId, but the JSON key is objId.
                 */
                @Json(name = "objId")
                final String objectId;
                @Json(name = "filesCount")
                final int filesCount;


                Attributes(int filesCount, String reference, String objectId) {
                    this.reference = reference;
                    this.objectId = objectId;
                    this.filesCount = filesCount;
                }

                @Override
                public String toString() {
                    return "{filesCount:" + filesCount + "objId:" + objectId + "reference:" + reference + "}";
                }
            }
        }
    }

}
