/*
 * Supplies data for one slide. getScreen returns the treatment's screen content straight from the
 * repository. loadCardStayOnTrack fetches the full remote entry for a card on the IO dispatcher
 * and publishes it through cardLiveData.
 */
package com.selberel.ui.alignerscheckin.tipsandtricks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.contentful.java.cda.CDAEntry
import com.selberel.data.model.contentful.ClientProvider
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.base.Card
import com.selberel.data.model.contentful.base.ViewBasic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class TipsAndTricksSlideViewModel(private val contentfulRepository: ContentfulRepository) :
    ViewModel() {

    /**
     * Holds the most recently fetched entry and stays null until a fetch succeeds.
     */
    internal val cardLiveData = MutableLiveData<CDAEntry?>()

    fun loadCardStayOnTrack(cardModel: Card) {
        val cardId = cardModel.remoteId()

        viewModelScope.launch(Dispatchers.IO) {

            try {
                // This fetch blocks, which is why it runs on Dispatchers.IO rather than the main
                // thread.
                val entry = ClientProvider.get().fetch(CDAEntry::class.java).one(cardId)
                // postValue is needed because this runs off the main thread.
                cardLiveData.postValue(entry)
            } catch (e: Exception) {
                // On failure the error is only logged, and cardLiveData keeps its previous value.
                Timber.w(e)
            }
        }
    }

    // Contentful entry ids of the tips and tricks screen for each treatment type
    fun getScreen(isStandardTreatment: Boolean): ViewBasic
        = if (isStandardTreatment) {
            contentfulRepository.fetchViewBasicById("3D4LVA403ceQp1saKxDf7k")
        } else {
            contentfulRepository.fetchViewBasicById("6PQYtN8S9DNsWuVCp7uK1C")
        }

}
