/*
 * The REST calls of the picture uploader: picture groups and picture uploads.
 */
package com.lanmezo.universal.media;

import com.lanmezo.universal.api.Headers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Retrofit resolves these paths against the base URL of the Retrofit instance that builds this
 * interface.
 */
interface UploaderApi {

  /**
   * This call sends a bearer token in X-Authorization, while the agent call below sends a raw
   * token in X-Authorization-Token; both post the same request body and get a GroupResponse.
   */
  @POST("v1.7/external/picture-groups")
  Call<GroupClient.GroupResponse> createPictureGroup(@Header("X-Authorization") Headers.Authorization.Bearer token,
                                                     @Body PictureGroup.Request request);

  @POST("v1.7/user/picture-groups")
  Call<GroupClient.GroupResponse> createPictureGroupAgent(@Header("X-Authorization-Token") String token,
                                                          @Body PictureGroup.Request request);

  /**
   * The case report id fills the URL path, the metadata travels as a part named metadata, and the
   * picture part carries its own name.
   */
  @Multipart
  @POST("upload/{caseReportId}")
  Call<Void> upload(@Header("X-Authorization") Headers.Authorization.TokenReference token,
                    @Path("caseReportId") String caseReportId,
                    @Part("metadata") RequestBody metadata,
                    @Part MultipartBody.Part picture);
}
