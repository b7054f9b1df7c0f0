/*
 * Creates a picture group on the server for a pending upload and reports the server-assigned id,
 * or a failure, through a GroupCallback. createGroup picks credentials first. Without an agent
 * token it calls createPictureGroup in the environment named by the metadata, using the metadata
 * reference as bearer; with one it calls createPictureGroupAgent in the agent's environment with
 * the agent token. Both paths enqueue asynchronously and handle results the same way. A callback
 * may retry by calling replayRequest, which reruns createGroup after a random delay with the same
 * metadata and request.
 */
package com.lanmezo.universal.media;

import android.os.Handler;

import com.lanmezo.universal.Universal;
import com.lanmezo.universal.agent.Agent;
import com.lanmezo.universal.api.Apis;
import com.lanmezo.universal.api.Environment;
import com.lanmezo.universal.api.Headers;
import com.lanmezo.universal.api.HttpLoggingInterceptor;
import com.squareup.moshi.Json;

import java.util.Random;

import net.midanex.sdk.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GroupClient {

    private final static Logger log = Logger.get("UploaderClient");

    /**
     * Carries the metadata and request of the original call so a retry can repeat it unchanged.
     * Subclasses decide when to retry and what success or failure means.
     */
    abstract static class GroupCallback {

        private final Metadata metadata;
        private final PictureGroup.Request request;

        GroupCallback(Metadata metadata, PictureGroup.Request request) {
            this.metadata = metadata;
            this.request = request;
        }

        protected void replayRequest(final GroupCallback callback) {
            // Wait between 1 millisecond and 5 seconds.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    createGroup(metadata, request, callback);
                }
            }, new Random().nextInt(5000) + 1);
        }

        abstract void onGroupSuccess(String localGroup, String id);

        public abstract void onGroupFailure();
    }

    static void createGroup(final Metadata metadata, final PictureGroup.Request request, final GroupCallback callback) {
        if (Apis.loggingInterceptor().getLevel() == HttpLoggingInterceptor.Level.BODY) {
            Universal.logger().i(String.valueOf(request));
        }
        final Agent agent = Universal.agent().get();
        if (agent == null || agent.token() == null) {
            get(Environment.with(metadata.environment())).createPictureGroup(Headers.Authorization.Bearer.with(metadata.reference()), request).enqueue(new Callback<GroupResponse>() {
                @Override
                public void onResponse(Call<GroupResponse> call, Response<GroupResponse> response) {
                    // A non-2xx status or an empty body counts as failure. On success, localGroup
                    // from the metadata is paired with the id from the server.
                    if (!response.isSuccessful() || null == response.body()) {
                        callback.onGroupFailure();
                    } else {
                        String id = response.body().data.id;
                        callback.onGroupSuccess(metadata.localGroup(), id);
                    }
                }

                @Override
                public void onFailure(Call<GroupResponse> call, Throwable t) {
                    log.e("onFailure()", t);
                    callback.onGroupFailure();
                }
            });
        } else {
            get(agent.environment()).createPictureGroupAgent("Bearer " + agent.token(), request).enqueue(new Callback<GroupResponse>() {
                @Override
                public void onResponse(Call<GroupResponse> call, Response<GroupResponse> response) {
                    if (!response.isSuccessful() || null == response.body()) {
                        callback.onGroupFailure();
                    } else {
                        String id = response.body().data.id;
                        callback.onGroupSuccess(metadata.localGroup(), id);
                    }
                }

                @Override
                public void onFailure(Call<GroupResponse> call, Throwable t) {
                    log.e("onFailure()", t);
                    callback.onGroupFailure();
                }
            });
        }
    }

    private static UploaderApi get(Environment environment) {
        return Apis.get(UploaderApi.class, environment);
    }

    /**
     * Maps the JSON shape {"data":{"id":...}}; only the id is read.
     */
    static class GroupResponse {
        @Json(name = "data")
        Data data;

        static class Data {
            @Json(name = "id")
            public String id;
        }
    }
}
