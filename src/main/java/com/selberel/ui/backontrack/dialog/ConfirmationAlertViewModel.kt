/*
 * Supplies the confirmation dialog's content as a ViewAlert from ContentfulRepository.
 */
package com.selberel.ui.backontrack.dialog

import androidx.lifecycle.ViewModel
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.base.ViewAlert

class ConfirmationAlertViewModel(
        private val contentfulRepository: ContentfulRepository
) : ViewModel() {

    /**
     * This is a getter with no backing field. Every read calls fetchViewAlertById again with the
     * same fixed id.
     */
    val screen: ViewAlert?
        get() = contentfulRepository.fetchViewAlertById("64gVntpRDb6Gn15FrgJE5u")

}
