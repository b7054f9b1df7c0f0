/*
 * Builds the display state for the progress photos screen from an optional ScreenProgressTab and
 * two click callbacks. The toolbar, tab bar and empty view are each built once, at construction,
 * from that tab. When the tab or any nested field is null, they fall back to empty strings. The
 * callbacks are passed on to the tab bar button and the empty view button. PhotoViewItem models
 * the photo list rows separately.
 */
package com.selberel.ui.progress.photos

import com.selberel.R
import com.selberel.data.model.contentful.progress.ScreenProgressTab
import com.selberel.ui.base.uiState.ToolbarUiState
import com.selberel.ui.progress.ProgressToggleButtonUiState
import com.selberel.utils.copyInfo
import com.selberel.utils.providers.TextInfo
import java.util.Date

data class TrackProgressPhotosUiState(
    private val progressTab: ScreenProgressTab? = null,
    private val onTreatmentPlanTabClicked: () -> Unit,
    private val onAddFirstPhotoClicked: () -> Unit,
    val postingPhoto: Boolean = false
) {

    /**
     * These are body properties, so data-class equals ignores them. copy rebuilds them from the
     * copied constructor values.
     */
    val toolbar = buildToolbar(progressTab)
    val tabBar = buildTabBar(progressTab)
    val emptyView = buildEmptyView(progressTab)

    /**
     * resource is the layout id for each row kind: a photo entry or a date header.
     */
    sealed class PhotoViewItem(val resource: Int){
        class ImageItemPhoto(val thumbnail: String = "", val url: String, val hash: String, val date: Date) :
            PhotoViewItem(R.layout.photo_list_item_photo)

        class DateItemPhoto(val date: String) :
            PhotoViewItem(R.layout.photo_list_item_date)
    }

    data class PhotosContent(
        val listPhotos: MutableList<PhotoViewItem>? = mutableListOf()
    )

    data class EmptyView(
        val imageUrl: String = "",
        val title: String = "",
        val message: TextInfo = TextInfo.EMPTY,
        val buttonLabel: String = "",
        val buttonAction: () -> Unit = {}
    )

    private fun buildToolbar(progressTab: ScreenProgressTab?): ToolbarUiState {
        return ToolbarUiState(progressTab?.title.orEmpty(), false)
    }

    /**
     * The left label uses the treatment plan copy id and the right label uses the progress photos
     * copy id. With isTreatmentSelected false, the first button is left unselected.
     */
    private fun buildTabBar(progressTab: ScreenProgressTab?): ProgressToggleButtonUiState {
        val navigation = progressTab?.navigation

        val leftButton = navigation?.getMicroCopyById(TREATMENT_PLAN_NAVIGATION_COPY_ID).orEmpty()
        val rightButton = navigation?.getMicroCopyById(PROGRESS_PHOTOS_NAVIGATION_COPY_ID).orEmpty()

        return ProgressToggleButtonUiState(
            isTreatmentSelected = false,
            treatmentPlanString = leftButton,
            progressPhotoString = rightButton,
            onClickTreatmentPlan = onTreatmentPlanTabClicked
        )
    }

    /**
     * Every value comes from the tab's miniCard. A null card gives empty strings, plus whatever
     * copyInfo gives for null.
     */
    private fun buildEmptyView(progressTab: ScreenProgressTab?): EmptyView {
        val miniCardProgressPhotosTab = progressTab?.miniCard
        val imageUrl = miniCardProgressPhotosTab?.image?.url().orEmpty()
        val title = miniCardProgressPhotosTab?.headline.orEmpty()
        val message = miniCardProgressPhotosTab.copyInfo
        val buttonLabel = miniCardProgressPhotosTab?.cta?.ctaText.orEmpty()

        return EmptyView(
            imageUrl = imageUrl,
            title = title,
            message = message,
            buttonLabel = buttonLabel,
            buttonAction = onAddFirstPhotoClicked
        )
    }

    /**
     * Keys for looking up the tab labels in the navigation micro copy. A lookup that returns null
     * becomes an empty label.
     */
    companion object {
        private const val TREATMENT_PLAN_NAVIGATION_COPY_ID = "7vk0yY2443Cl0Hs9b7Xn23"
        private const val PROGRESS_PHOTOS_NAVIGATION_COPY_ID = "7EwRIPAU0sQivZiSwITaON"
    }
}
