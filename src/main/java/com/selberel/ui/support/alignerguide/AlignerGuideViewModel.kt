/*
 * Loads an aligner guide PDF. getPdfFile picks a content asset by treatment type and fetches it
 * through the repository. It then hands the asset's URL to PRDownloader, which saves the file into
 * the caller's directory. Progress and outcome arrive through contentLiveData as Loading, then
 * Success with the saved File or Error. alignerGuideTitle receives the asset's title only when a
 * download completes.
 */
package com.selberel.ui.support.alignerguide

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.contentful.vault.Asset
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.selberel.data.api.Result
import com.selberel.data.api.ServiceCalledEnum
import com.selberel.data.model.contentful.ContentfulRepository

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AlignerGuideViewModel(private val contentfulRepository: ContentfulRepository) : ViewModel() {
    /**
     * Every state posted here is tagged GET_PDF, so observers sharing a Result handler can tell
     * this call apart.
     */
    val contentLiveData = MutableLiveData<Result<File>>()
    val alignerGuideTitle = MutableLiveData<String>()


    /**
     * The returned Job covers only the asset lookup and the start of the download. Completion or
     * failure arrives later through the listener, not through this Job.
     */
    fun getPdfFile(dirPath: String, treatmentType: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            contentLiveData.postValue(Result.Loading(ServiceCalledEnum.GET_PDF))
            // Only an exact match on the nighttime label picks the first asset. Any other
            // treatment type, even an empty one, falls through to the second.
            val asset = if (treatmentType == TreatmentType.NIGHTTIME.type) {
                fetchAlignerGuideAsset("1HykY0UAR20W5STS4DDX5F")
            } else {
                fetchAlignerGuideAsset("65Wy71xWllJaqsQVEPHanM")
            }
            asset?.also {
                downloadPdfFromInternet(it, dirPath)
            } ?: contentLiveData.postValue(
                Result.Error(Exception("Asset not found"), serviceCalledEnum = ServiceCalledEnum.GET_PDF)
            )
        }
    }

    private fun fetchAlignerGuideAsset(id: String) = contentfulRepository.fetchAssetById(id)

    private fun downloadPdfFromInternet(content: Asset, dirPath: String) {
        // This one name is both the download's target and the path rebuilt on completion, so the
        // two always agree.
        val fileName = content.file()?.get(FILENAME).toString()
        PRDownloader.download(content.url(), dirPath, fileName)
            .build()
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    val file = File(dirPath, fileName)
                    alignerGuideTitle.value = content.title()
                    contentLiveData.postValue(Result.Success(file, ServiceCalledEnum.GET_PDF))
                }

                // The downloader's server message becomes the Exception text, with the same
                // service tag as Loading.
                override fun onError(error: Error) {
                    contentLiveData.postValue(
                        Result.Error(
                            Exception(error.serverErrorMessage),
                            serviceCalledEnum = ServiceCalledEnum.GET_PDF
                        )
                    )
                }
            })
    }


    companion object {
        private const val FILENAME = "fileName"
    }
}
