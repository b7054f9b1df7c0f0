/*
 * Loads the full Contentful entry for a card on the IO dispatcher and publishes it through
 * cardLiveData. viewModelScope cancels the request when the view model is cleared. A failed fetch
 * is only logged, so observers get no new value.
 */
package com.selberel.ui.alignerscheckin.howtouse

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.contentful.java.cda.CDAEntry
import com.selberel.data.model.contentful.ClientProvider
import com.selberel.data.model.contentful.base.Card
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * View model for [HowToUseSlideFragment]
 */
class HowToUseSlideViewModel : ViewModel() {

    val cardLiveData: MutableLiveData<CDAEntry> = MutableLiveData<CDAEntry>()

    /**
     * Call this method to load the entry details of the given card.
     */
    fun loadCardWhatsInYourBox(cardModel: Card) {
        val id = cardModel.remoteId()

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val cdaEntry = ClientProvider.get().fetch(CDAEntry::class.java).one(id)
                // postValue is required because this runs off the main thread, where setValue is
                // not allowed.
                cardLiveData.postValue(cdaEntry)
            } catch (e: Exception) {
                // On failure, cardLiveData keeps whatever value it held before.
                Timber.w(e)
            }
        }
    }

}
