/*
 * Pages through the user's progress photos for Paging: pages are numbered from 1 and each load
 * asks photos/progress for one page of loadSize photos. A page past the last one (or an empty
 * page) ends the list; a failed call or an exception becomes a LoadResult.Error.
 */
package com.selberel.data.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selberel.data.api.RemoteDataSource
import com.selberel.data.api.model.requests.ProgressPhotoParameters
import com.selberel.data.api.model.responses.PhotoResponse
import java.io.IOException

class TrackPhotosPagingResource(private val remoteDataSource: RemoteDataSource) : PagingSource<Int, PhotoResponse>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PhotoResponse> {
        val page = params.key ?: FIRST_PAGE
        return try {
            val response = remoteDataSource.getProgressPhotos(ProgressPhotoParameters(params.loadSize, page))
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                return LoadResult.Error(IOException(response.message()))
            }
            val photos = body.photoList.orEmpty()
            val lastPage = photos.isEmpty() || (body.totalPages != null && page >= body.totalPages)
            LoadResult.Page(
                data = photos,
                prevKey = if (page == FIRST_PAGE) null else page - 1,
                nextKey = if (lastPage) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, PhotoResponse>): Int? =
        state.anchorPosition?.let { position ->
            state.closestPageToPosition(position)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }
        }

    private companion object {
        const val FIRST_PAGE = 1
    }
}
