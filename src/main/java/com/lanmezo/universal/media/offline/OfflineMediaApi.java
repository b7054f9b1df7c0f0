/*
 * Retrofit declarations for the two requests of an offline media upload: creating a session, then
 * posting each file to the upload URL the session returned.
 */
package com.lanmezo.universal.media.offline;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface OfflineMediaApi {
    /**
     * Create an offline media session.
     *
     * @param authentication the auth token
     * @param payload        a representation of the resource
     * @return a call representing this request with the specified parameters.
     */
    @Headers({
            "Accept: application/vnd.api+json",
            "Content-Type: application/vnd.api+json; charset=UTF-8"})
    @POST("v3/offlineMediaSessions")
    Call<ResponseBody> createOfflineMediaSession(@Header("Authorization") String authentication, @Body OfflineMediaSession.Request payload);

    @Multipart
    @POST()
    Call<ResponseBody> uploadFile(@Url String url, @Header("Authorization") String authentication, @Part MultipartBody.Part name, @Part MultipartBody.Part file);
}
