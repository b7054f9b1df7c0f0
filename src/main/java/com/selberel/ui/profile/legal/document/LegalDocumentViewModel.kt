/*
 * Loads a legal document by key from the content repository and publishes it as screen state.
 * Until the coroutine started by initByKey finishes, the state holds only the initial value, whose
 * close callback pushes a CloseScreen event.
 */
package com.selberel.ui.profile.legal.document

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.base.MviViewModel
import com.selberel.ui.profile.legal.LegalScreenUiState
import com.selberel.utils.providers.toRichTextInfo
import com.selberel.utils.providers.toTextInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LegalDocumentViewModel(private val repo: ContentfulRepository) :
    MviViewModel<LegalDocumentUiState, LegalDocumentEvent>() {

    override fun initialize(lifecycle: Lifecycle) {
    }

    override val initialUiState: LegalDocumentUiState
        get() = LegalDocumentUiState { pushEvent(LegalDocumentEvent.CloseScreen) }

    /**
     * Each call starts a new coroutine in viewModelScope, and the returned Job lets the caller
     * wait for or cancel the load.
     */
    fun initByKey(key: String): Job = viewModelScope.launch {
        val legalContent = repo.fetchLegalDocument(key)

        val legalDocumentUiData = LegalScreenUiState(
            toolbarTitle = legalContent?.title.toTextInfo(),
            contentRichText = legalContent?.bodyCopy.toRichTextInfo()
        )

        updateUiState { copy(legalScreenUiState = legalDocumentUiData) }
    }
}
