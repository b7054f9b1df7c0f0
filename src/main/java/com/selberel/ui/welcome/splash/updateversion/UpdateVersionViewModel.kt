/*
 * Supplies the dialog's alert content by asking the Contentful repository for a view alert by id.
 * The result comes back directly, with no coroutine or callback.
 */
package com.selberel.ui.welcome.splash.updateversion

import androidx.lifecycle.ViewModel
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.base.ViewAlert

class UpdateVersionViewModel(
    private val contentfulRepository: ContentfulRepository,
) : ViewModel() {

    fun getScreen(alertId: String): ViewAlert? = contentfulRepository.fetchViewAlertById(alertId)

}
