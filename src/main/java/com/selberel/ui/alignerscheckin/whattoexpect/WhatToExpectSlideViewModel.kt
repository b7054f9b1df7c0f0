/*
 * Supplies content for the slide fragment. getScreen returns one of two screen entries from the
 * repository, chosen by treatment type, and does so on the caller's thread. loadCardWhatToExpect
 * fetches the full entry by its remote id on the IO dispatcher and posts it to cardLiveData.
 */
package com.selberel.ui.alignerscheckin.whattoexpect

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

class WhatToExpectSlideViewModel(
    private val contentfulRepository: ContentfulRepository
) : ViewModel() {

    /**
     * Written with postValue because the fetch runs off the main thread; observers receive only
     * the latest posted entry.
     */
    val cardLiveData = MutableLiveData<CDAEntry>()

    fun loadCardWhatToExpect(cardModel: Card) {
        val cardId = cardModel.remoteId()

        // The coroutine is tied to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val card =
                    ClientProvider.get().fetch(CDAEntry::class.java).one(cardId) as CDAEntry
                cardLiveData.postValue(card)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    fun getScreen(isStandardTreatment: Boolean): ViewBasic {
        return if (isStandardTreatment)
            contentfulRepository.fetchViewBasicById("1cRWmlIogFNU7QLpe3M9UY")
        else
            contentfulRepository.fetchViewBasicById("6ymKhPJy7RkBTZ2UYo1450")
    }
}
