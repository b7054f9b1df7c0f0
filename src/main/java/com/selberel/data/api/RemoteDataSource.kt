/*
 * Wraps two Retrofit service interfaces behind suspend functions: apiService handles profile,
 * treatment, payment, photo, account and flag calls, while locationsService handles location
 * lookup and shop search. Most methods forward their arguments and return the retrofit Response
 * untouched, so callers must check the status code and the possibly null body themselves. A few
 * methods first reshape simple arguments into what the service expects: a multipart photo upload,
 * unpacked paging fields, or a built search request. The class keeps no state beyond the two
 * injected services, so calls are independent and need no set order.
 */
package com.selberel.data.api

import com.selberel.data.api.model.requests.AccountCreateRequest
import com.selberel.data.api.model.requests.DeletePhotoParameters
import com.selberel.data.api.model.requests.FetchAssetUrlsRequest
import com.selberel.data.api.model.requests.LeadsCaptureRequest
import com.selberel.data.api.model.requests.PostAlignerCheckInRequest
import com.selberel.data.api.model.requests.PostPhotosRequest
import com.selberel.data.api.model.requests.ProgressPhotoParameters
import com.selberel.data.api.model.requests.RecordConsentationRequest
import com.selberel.data.api.model.requests.ScanCompleteRequest
import com.selberel.data.api.model.requests.SearchShopsRequest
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
import com.selberel.data.api.model.responses.GetUserLocationResponse
import com.selberel.data.api.model.responses.GetUserProfileApiResponse
import com.selberel.data.api.model.responses.GetVersionUpdateResponse
import com.selberel.data.api.model.responses.LeadsCaptureResponse
import com.selberel.data.api.model.responses.PostAlignerCheckInResponse
import com.selberel.data.api.model.responses.PostCheckInPhotosResponse
import com.selberel.data.api.model.responses.PostProgressPhotosResponse
import com.selberel.data.api.model.responses.PostSearchShopsResponse
import com.selberel.data.api.model.responses.RecordConsentationResponse
import com.selberel.data.api.model.responses.ScanCompleteResponse
import com.selberel.data.api.model.responses.StepsCardsInfo
import com.selberel.data.api.model.responses.ViewUrlResponse
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File

/**
 * Both services are supplied by the caller; nothing is cached here, so each method call becomes a
 * fresh service call.
 */
class RemoteDataSource (
        private val apiService: ApiService,
        private val locationsService: LocationService) {

    /**
     * Returns the same response type as getInitialConfigUserProfile but through a separate service
     * method, so the two cannot be swapped without changing which request is sent.
     */
    suspend fun getUserProfile(): Response<GetUserProfileApiResponse> = apiService.getUserProfile()

    suspend fun getInitialConfigUserProfile(): Response<GetUserProfileApiResponse>  = apiService.getInitialConfigUserProfile()

    suspend fun getTreatmentCase(
    ): Response<GetTreatmentCaseApiResponse> = apiService.getTreatmentCase()

    /**
     * The request object is passed through unchanged, so any field validation must happen before
     * this call.
     */
    suspend fun postAlignerCheckIn(postAlignerCheckInRequest: PostAlignerCheckInRequest): Response<PostAlignerCheckInResponse> = apiService.postAlignerCheckIn(postAlignerCheckInRequest)

    suspend fun getUpdateVersion(): Response<GetVersionUpdateResponse> = apiService.getVersionUpdate()

    suspend fun getPayment(
    ): Response<GetPaymentApiResponse> =
            apiService.getPayment()

    suspend fun getPaymentHistory(
    ): Response<GetPaymentHistoryResponse> =
        apiService.getPaymentHistory()

    suspend fun getQuestionnaireSmileCheckIn(): Response<GetQuestionnaireSmileCheckIn> = apiService.getQuestionnaireSmileCheckIn()

    /**
     * Sends nothing to either service: it suspends for one second and then always returns a
     * successful Response wrapping true, so callers never see an error from it.
     */
    suspend fun postUploadAnswers(): Response<Boolean> {
        val isUploadAnswers = true
        delay(1000)  //simulate network webservice
        return Response.success(isUploadAnswers)
    }

    suspend fun postCheckInPhotos(
            postPhotosRequest: PostPhotosRequest
    ): Response<PostCheckInPhotosResponse> = apiService.postCheckInPhotos(postPhotosRequest = postPhotosRequest)

    /**
     * Builds a two-part multipart request from a plain date string and a local file path, then
     * hands both parts to the service.
     */
    suspend fun postProgressPhotos(
            date: String,
            photoFileName: String
    ): Response<PostProgressPhotosResponse> {

        // The date is sent as text exactly as given; no parsing or format check is done here.
        val createdDate = MultipartBody.Part.createFormData("createdDate", date)
        val file = File(photoFileName)
        // The media type comes from the file extension, e.g. "/tmp/smile.png" gives extension
        // "png" and type "image/png", while the file part below carries the name "smile.png"; the
        // file's bytes are read only when the body is written.
        val imageBody = file.asRequestBody("image/${file.extension}".toMediaTypeOrNull())
        // The form field name "photo" and the createdDate field name must match what the service
        // expects for this upload.
        val image = MultipartBody.Part.createFormData("photo", file.name, imageBody)

        return apiService.postProgressPhotos(
            date = createdDate,
            photo = image
        )
    }

    /**
     * Copies the paging fields out of the parameter object and sends them as separate arguments;
     * the values are not checked, so zero or negative sizes reach the service as given.
     */
    suspend fun getProgressPhotos(
        progressPhotoParameters: ProgressPhotoParameters
    ): Response<GetProgressPhotosResponse> {

        val pageSize = progressPhotoParameters.pageSize
        val pageNumber = progressPhotoParameters.pageNumber

        return apiService.getProgressPhotos(
            pageSize = pageSize,
            pageNumber = pageNumber
        )
    }

    suspend fun deleteProgressPhotos(
        deletePhotoParameters: DeletePhotoParameters
    ): Response<DeleteProgressPhotosResponse> = apiService.deleteProgressPhotos(deletePhotoParameters)

    /**
     * The photo hash alone picks the photo; an empty or unknown hash is left for the service to
     * reject.
     */
    suspend fun getProgressSinglePhoto(
        photoHash: String
    ): Response<GetProgressSinglePhotoResponse> {
        return apiService.getProgressSinglePhoto(photoHash)
    }

    /**
     * The email is the only argument, and success is reported as a Boolean body rather than a
     * response model.
     */
    suspend fun postEmailVerification(email: String): Response<Boolean> = apiService.postEmailVerification(email)

    /** Ask for tokenized url for IK Dashboard */
    suspend fun getIKDashboardTokenizedUrls(): Response<GetIKDashboardTokenizedLinks> = apiService.getIKDashboardTokenizedUrls()

    /** Asking for the status of buy now session */
    suspend fun getBuyNowStatus(): Response<GetBuyNowStatus> = apiService.getBuyNowStatus()

    /** Getting the steps cards */
    suspend fun getStepsCards(): Response<StepsCardsInfo> = apiService.getStepsCards()

    /** Capturing leads */
    suspend fun postLeadsCapture(leadsCaptureRequest: LeadsCaptureRequest): Response<LeadsCaptureResponse> = apiService.postLeadsCapture(leadsCaptureRequest = leadsCaptureRequest)

    /** Record Consentation information */
    suspend fun postRecordConsentation(consentationRequest: RecordConsentationRequest): Response<RecordConsentationResponse> = apiService.postRecordConsentation(consentationRequest)

    /** Create Consumer Account*/
    suspend fun postAccountCreate(accountCreateRequest: AccountCreateRequest): Response<AccountCreateResponse> = apiService.postAccountCreate(accountCreateRequest)

    /** Check whether consumer has account */
    suspend fun getMtpAccont(accountCreateRequest: AccountCreateRequest): Response<AccountCreateResponse> = apiService.getMtpAccount(accountCreateRequest.deviceId, accountCreateRequest.swrveId)

    /** POST VIEW URL*/
    suspend fun postViewUrl(viewUrlRequest: ViewUrlRequest): Response<ViewUrlResponse> = apiService.postViewUrl(viewUrlRequest)

    /**
     * Forwards the scan-complete request unchanged and returns the service's raw Response.
     */
    suspend fun postScanComplete(scanCompleteRequest: ScanCompleteRequest): Response<ScanCompleteResponse> = apiService.postScanComplete(scanCompleteRequest)

    /**
     * The urlId travels separately from the request body, so both must refer to the same asset
     * set.
     */
    suspend fun putFetchAssetUrls(urlId: String, fetchAssetUrlsRequest: FetchAssetUrlsRequest): Response<FetchAssetUrlsResponse> = apiService.putFetchAssetUrls(urlId,fetchAssetUrlsRequest)

    /**
     * Takes no arguments; the flags returned depend only on what the service call itself sends.
     */
    suspend fun getFeatureFlags(): Response<FeatureFlagsResponse> = apiService.getFeatureFlags()

    /** Location Services API */
    suspend fun getUserLocation(userQuery: String, postalCode: String): Response<GetUserLocationResponse> = locationsService.getUserLocation(userQuery, postalCode)

    /**
     * Packs the arguments into a SearchShopsRequest in the order latitude, longitude, country,
     * radius, with coordinates kept as strings; the body is a list, which may be empty when no
     * shop is in range.
     */
    suspend fun getShopsNearLocation(latitude: String, longitude: String, country: String, radius: Int): Response<List<PostSearchShopsResponse>> = locationsService.postSearchShops(SearchShopsRequest(latitude, longitude, country, radius))
}
