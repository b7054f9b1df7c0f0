/*
 * Declares the backend's HTTP calls for Retrofit. Each suspend method maps to one relative path
 * and returns the raw Response wrapper, so callers read the status code and body themselves. The
 * Query, Body, Field and Part annotations decide whether each argument goes into the URL or the
 * request body. The calls cover account setup and the scan flow, the treatment case, profile and
 * payments, consent, version and feature flags, check-ins and progress photos.
 */
package com.selberel.data.api

import com.selberel.data.api.model.requests.AccountCreateRequest
import com.selberel.data.api.model.requests.DeletePhotoParameters
import com.selberel.data.api.model.requests.FetchAssetUrlsRequest
import com.selberel.data.api.model.requests.LeadsCaptureRequest
import com.selberel.data.api.model.requests.PostAlignerCheckInRequest
import com.selberel.data.api.model.requests.PostPhotosRequest
import com.selberel.data.api.model.requests.RecordConsentationRequest
import com.selberel.data.api.model.requests.ScanCompleteRequest
import com.selberel.data.api.model.requests.ViewUrlRequest
import com.selberel.data.api.model.responses.AccountCreateResponse
import com.selberel.data.api.model.responses.DeleteProgressPhotosResponse
import com.selberel.data.api.model.responses.FeatureFlagsResponse
import com.selberel.data.api.model.responses.FetchAssetUrlsResponse
import com.selberel.data.api.model.responses.GetBuyNowStatus
import com.selberel.data.api.model.responses.GetIKDashboardTokenizedLinks
import com.selberel.data.api.model.responses.GetPaymentApiResponse
import com.selberel.data.api.model.responses.GetPaymentHistoryResponse
import com.selberel.data.api.model.responses.GetProgressPhotosResponse
import com.selberel.data.api.model.responses.GetProgressSinglePhotoResponse
import com.selberel.data.api.model.responses.GetQuestionnaireSmileCheckIn
import com.selberel.data.api.model.responses.GetTreatmentCaseApiResponse
import com.selberel.data.api.model.responses.GetUserProfileApiResponse
import com.selberel.data.api.model.responses.GetVersionUpdateResponse
import com.selberel.data.api.model.responses.LeadsCaptureResponse
import com.selberel.data.api.model.responses.PostAlignerCheckInResponse
import com.selberel.data.api.model.responses.PostCheckInPhotosResponse
import com.selberel.data.api.model.responses.PostProgressPhotosResponse
import com.selberel.data.api.model.responses.RecordConsentationResponse
import com.selberel.data.api.model.responses.ScanCompleteResponse
import com.selberel.data.api.model.responses.StepsCardsInfo
import com.selberel.data.api.model.responses.ViewUrlResponse

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing it; a path starting with "/" would drop that path.
 */
interface ApiService {

    /**
     * Both values are sent as query parameters, for example mtp/account?deviceId=a&swrveId=b, and
     * as non-null String parameters neither can be left out.
     */
    @GET("mtp/account")
    suspend fun getMtpAccount(
        @Query("deviceId") deviceId: String,
        @Query("swrveId") swrveId: String
    ): Response<AccountCreateResponse>

    /**
     * The request object is serialized into the body by whatever converter the Retrofit instance
     * is built with.
     */
    @POST("mtp/account-create")
    suspend fun postAccountCreate(
        @Body accountCreateRequest: AccountCreateRequest
    ): Response<AccountCreateResponse>

    @POST("mtp/scan-complete")
    suspend fun postScanComplete(
        @Body scanCompleteRequest: ScanCompleteRequest
    ): Response<ScanCompleteResponse>

    @POST("mtp/view-url")
    suspend fun postViewUrl(
        @Body viewUrlRequest: ViewUrlRequest
    ): Response<ViewUrlResponse>

    @PUT("mtp/fetch-asset-urls")
    suspend fun putFetchAssetUrls(
        @Query("") urlId: String,
        @Body fetchAssetUrlsRequest: FetchAssetUrlsRequest
    ): Response<FetchAssetUrlsResponse>

    /**
     * Like every method here, an error status such as 401 comes back as a non-successful Response
     * rather than an exception, while connection failures still throw.
     */
    @GET("case/")
    suspend fun getTreatmentCase(): Response<GetTreatmentCaseApiResponse>

    @GET("buy-now-status")
    suspend fun getBuyNowStatus(): Response<GetBuyNowStatus>

    @GET("profile/")
    suspend fun getUserProfile(): Response<GetUserProfileApiResponse>

    @GET("initial-config/")
    suspend fun getInitialConfigUserProfile(): Response<GetUserProfileApiResponse>

    @GET("profile/payments/")
    suspend fun getPayment(): Response<GetPaymentApiResponse>

    @GET("profile/payments/history")
    suspend fun getPaymentHistory(): Response<GetPaymentHistoryResponse>

    @POST("recordconsentaction")
    suspend fun postRecordConsentation(@Body consentationRequest: RecordConsentationRequest): Response<RecordConsentationResponse>

    @GET("update-version/")
    suspend fun getVersionUpdate(): Response<GetVersionUpdateResponse>

    /**
     * Form encoding sends the email as an email=... field in the body rather than as JSON. A null
     * email is left out of the form, and the response body is read as a single boolean.
     */
    @POST("b2c-backendservices/email-verification")
    @FormUrlEncoded
    suspend fun postEmailVerification(@Field("email") email: String?): Response<Boolean>

    @GET("sfhcurls")
    suspend fun getIKDashboardTokenizedUrls(): Response<GetIKDashboardTokenizedLinks>

    @GET("feature-flags")
    suspend fun getFeatureFlags(): Response<FeatureFlagsResponse>


    @GET("steps-cards")
    suspend fun getStepsCards(): Response<StepsCardsInfo>

    @POST("leads/capture")
    suspend fun postLeadsCapture(
        @Body leadsCaptureRequest: LeadsCaptureRequest
    ): Response<LeadsCaptureResponse>

    @POST("check-in/")
    suspend fun postAlignerCheckIn(
        @Body postAlignerCheckInRequest: PostAlignerCheckInRequest
    ): Response<PostAlignerCheckInResponse>

    @GET("smile-check-in/questionnaire")
    suspend fun getQuestionnaireSmileCheckIn(): Response<GetQuestionnaireSmileCheckIn>

    /**
     * Unlike postProgressPhotos, these check-in photos are sent as one JSON body object rather
     * than as multipart parts.
     */
    @POST("photos/check-in")
    suspend fun postCheckInPhotos(
        @Body postPhotosRequest: PostPhotosRequest
    ): Response<PostCheckInPhotosResponse>

    /**
     * Each part already carries its own name and headers, so the annotations give none. The caller
     * must build both the date part and the photo part, and they are sent in parameter order.
     */
    @Multipart
    @POST("photos/progress")
    suspend fun postProgressPhotos(
        @Part date: MultipartBody.Part,
        @Part photo: MultipartBody.Part
    ): Response<PostProgressPhotosResponse>

    /**
     * Passing null for either value leaves that parameter out of the URL, so both, one or neither
     * can be sent.
     */
    @GET("photos/progress")
    suspend fun getProgressPhotos(
        @Query("pageSize") pageSize: Int?,
        @Query("pageNumber") pageNumber: Int?
    ): Response<GetProgressPhotosResponse>

    @GET("photos/progress/photo")
    suspend fun getProgressSinglePhoto(
        @Query("photoHash") photoHash: String
    ): Response<GetProgressSinglePhotoResponse>

    /**
     * The parameters go as the body, whose PhotoHash names the photo to delete.
     */
    @HTTP(method = "DELETE", path = "photos/progress", hasBody = true)
    suspend fun deleteProgressPhotos(@Body deletePhotoParameters: DeletePhotoParameters): Response<DeleteProgressPhotosResponse>
}
