/*
 * Exposes a treatment case stream and one content entry to a screen as LiveData. The case stream
 * is converted once when the view model is built. The content stays empty until getContentfulEntry
 * runs, which loads the entry off the main thread and posts it back.
 */
package com.selberel.ui.alignerscheckin.whattoexpect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.data.model.local.Cases
import com.selberel.data.repository.TreatmentRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WhatToExpectSliderViewModel(
    treatmentRepository: TreatmentRepository,
    private val contentfulRepository: ContentfulRepository
) : ViewModel() {

    val treatmentCaseLiveData: LiveData<Cases> = treatmentRepository.treatmentCaseRepositoryData.asLiveData()

    val contentLiveData: MutableLiveData<ViewBasic> = MutableLiveData()

    fun getContentfulEntry(
        entryId: String
    ): Job =
        viewModelScope.launch(Dispatchers.IO) {
            val contentfulEntry = contentfulRepository.fetchViewBasicById(entryId)
            // postValue is needed here because this coroutine runs on the IO dispatcher, not the
            // main thread.
            contentLiveData.postValue(contentfulEntry)
        }
}
