/*
 * Turns a progress-photos response into the photos UI content by converting each photo into an
 * image item with both urls, its receipt hash and a parsed date. A second toEntity overload does
 * the same per-item conversion for a single photo response.
 */
package com.selberel.domain.mapper

import com.selberel.data.api.model.responses.GetProgressPhotosResponse
import com.selberel.data.api.model.responses.PhotoResponse
import com.selberel.ui.progress.photos.TrackProgressPhotosUiState.PhotoViewItem
import com.selberel.ui.progress.photos.TrackProgressPhotosUiState.PhotoViewItem.ImageItemPhoto
import com.selberel.ui.progress.photos.TrackProgressPhotosUiState.PhotosContent
import com.selberel.utils.DateUtils

class PhotoMapper : BaseMapper<GetProgressPhotosResponse, PhotosContent>() {

    override fun fromEntity(e: PhotosContent): GetProgressPhotosResponse {
        TODO("Not yet implemented")
    }

    /**
     * A null photoList yields null photos, not an empty list, and photo order is kept.
     */
    override fun toEntity(t: GetProgressPhotosResponse): PhotosContent {
        return PhotosContent(
            listPhotos = t.photoList?.map {
                // thumbnail takes the first thumbnail's assetUrl and falls back to an empty string
                // when there are no thumbnails or that url is null.
                ImageItemPhoto(
                    url = it.url,
                    thumbnail = it.thumbnails?.firstOrNull()?.assetUrl ?: "",
                    hash = it.photoReceiptHash,
                    date = DateUtils.isoStringToDate(it.date)
                )
            }?.toMutableList<PhotoViewItem>()
        )
    }

    fun toEntity(t: PhotoResponse): ImageItemPhoto {
        return ImageItemPhoto(
            url = t.url,
            thumbnail = t.thumbnails?.firstOrNull()?.assetUrl ?: "",
            hash = t.photoReceiptHash,
            date = DateUtils.isoStringToDate(t.date)
        )
    }
}
