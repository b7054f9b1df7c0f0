/*
 * Builds request objects for the MTP account, consent, lead, scan and asset-URL endpoints and
 * passes each one to RemoteDataSource. Shared values such as locale, country and the Swrve user id
 * are read from the injected collaborators at call time. Every network call is run through the
 * inherited directRequest together with a ServiceCalledEnum tag that names the call. Only
 * getMtpStatus stays local: it reads state from UserRepository and makes no remote call.
 */
package com.selberel.data.repository

import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.managers.analytics.SwrveManager
import com.selberel.commons.utils.DispatcherProvider
import com.selberel.data.api.RemoteDataSource
import com.selberel.data.api.Result
import com.selberel.data.api.ServiceCalledEnum
import com.selberel.data.api.model.requests.AccountCreateRequest
import com.selberel.data.api.model.requests.FetchAssetUrlsRequest
import com.selberel.data.api.model.requests.LeadsCaptureRequest
import com.selberel.data.api.model.requests.RecordConsentationRequest
import com.selberel.data.api.model.requests.ScanCompleteRequest
import com.selberel.data.api.model.requests.ViewUrlRequest
import com.selberel.data.api.model.responses.AccountCreateResponse
import com.selberel.data.api.model.responses.FetchAssetUrlsResponse
import com.selberel.data.api.model.responses.LeadsCaptureResponse
import com.selberel.data.api.model.responses.RecordConsentationResponse
import com.selberel.data.api.model.responses.ScanCompleteResponse
import com.selberel.data.api.model.responses.ViewUrlResponse
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.local.SmileDatabase
import com.selberel.data.model.mtp.MTPState
import java.util.Locale

/**
 * The first four dependencies are kept for this class's own use. storageManager,
 * dispatcherProvider, smileDB and analyticsManager are only forwarded to BaseRepository.
 */
class MtpRepository(private val remoteDataSource: RemoteDataSource,
                    private val contentfulRepository: ContentfulRepository,
                    private val userRepository: UserRepository,
                    private val swrveManager: SwrveManager,
                    storageManager: StorageManager,
                    dispatcherProvider: DispatcherProvider,
                    smileDB: SmileDatabase,
                    analyticsManager: AnalyticsManager
                    ) : BaseRepository(dispatcherProvider, smileDB, analyticsManager, storageManager){

    /**
     * Every contact field defaults to null, so a caller can send any subset, such as email alone.
     * Nothing here checks that at least one field is given.
     */
    suspend fun postLeadsCapture(
        firstName: String? = null,
        email: String? = null,
        phone: String? = null,
        heapId: String? = null
    ): Result<LeadsCaptureResponse> {
        val locale = contentfulRepository.getLocale()
        // Locale.ROOT makes the upper-casing independent of the device language, so "us" always
        // becomes "US". Under a Turkish default locale, a lowercase "i" would not map to a plain
        // "I".
        val countryIsoCode = contentfulRepository.getCountry().uppercase(Locale.ROOT)
        val request = LeadsCaptureRequest(
            swrveId = swrveManager.swrveUserId,
            country = countryIsoCode,
            locale = locale,
            email = email,
            phone = phone,
            firstName = firstName,
            heapId = heapId
        )
        return directRequest( { remoteDataSource.postLeadsCapture(request) }, ServiceCalledEnum.POST_LEADS_CAPTURE)
    }

    suspend fun postRecordConsent(accountIdValue: String?, documentId: String?): Result<RecordConsentationResponse>{
        val locale = contentfulRepository.getLocale()
        // Only the account code, document id and locale vary between calls. The user action and
        // application name are the same on every request.
        val request = RecordConsentationRequest(
            userAction = "Agreed",
            applicationName = "B2C",
            userId = accountIdValue.orEmpty(),
            documentId = documentId.orEmpty(),
            documentLocale = locale
        )
        return directRequest({ remoteDataSource.postRecordConsentation(request) }, ServiceCalledEnum.POST_RECORD_CONSENTATION)
    }

    suspend fun postAccountCreate(accountCreateRequest: AccountCreateRequest): Result<AccountCreateResponse> {
        return directRequest({ remoteDataSource.postAccountCreate(accountCreateRequest) }, ServiceCalledEnum.ACCOUNT_CREATE)
    }

    /**
     * This call is not suspending and makes no network request. It returns whatever state
     * UserRepository currently holds.
     */
    fun getMtpStatus(): MTPState?{
        return userRepository.getMTPStatus()
    }

    /**
     * This takes the same AccountCreateRequest type as postAccountCreate. It goes through a
     * different RemoteDataSource call and is tagged MTP_ACCOUNT, not ACCOUNT_CREATE.
     */
    suspend fun getMtpAccount(accountCreateRequest: AccountCreateRequest): Result<AccountCreateResponse> {
        return directRequest({ remoteDataSource.getMtpAccont(accountCreateRequest) }, ServiceCalledEnum.MTP_ACCOUNT)
    }

    suspend fun postViewUrl(accountId: String?, deviceId: String?): Result<ViewUrlResponse> {

        // Either id may be null, and is then sent as an empty string.
        val request = ViewUrlRequest(
            accountId = accountId.orEmpty(),
            deviceId = deviceId.orEmpty()
        )
        return directRequest({ remoteDataSource.postViewUrl(request) }, ServiceCalledEnum.VIEW_URL)
    }

    suspend fun postScanComplete(scanCompleteRequest: ScanCompleteRequest): Result<ScanCompleteResponse> =
        directRequest( { remoteDataSource.postScanComplete(scanCompleteRequest) }, ServiceCalledEnum.POST_SCAN_COMPLETED)

    /**
     * urlId is passed separately from the request body. A null urlId is sent as an empty string.
     */
    suspend fun putFetchAssetUrls(urlId: String?, fetchAssetUrlsRequest: FetchAssetUrlsRequest): Result<FetchAssetUrlsResponse> =
        directRequest( { remoteDataSource.putFetchAssetUrls(urlId.orEmpty(), fetchAssetUrlsRequest) }, ServiceCalledEnum.PUT_FETCH_ASSET_URLS)

}
