/*
 * Loads steps-card info from the treatment repository and a dashboard entry from the content
 * repository, writing each into the UI state. initialize starts both loads as separate coroutines
 * in viewModelScope, so they run concurrently and may finish in either order.
 */
package com.selberel.ui.home.postbuynow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.repository.TreatmentRepository
import com.selberel.ui.base.MviViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostBuyNowViewModel(
  private val treatmentRepository: TreatmentRepository,
  private val contentfulRepository: ContentfulRepository,
) : MviViewModel<PostBuyNowUiState, PostBuyNowEvents>() {

  private val defaultUiState = PostBuyNowUiState(
    enterDentalInfo = {

    },
    uploadYourPhotos = {

    },
    chatNow = {

    })

  /**
   * Every read returns the same defaultUiState instance.
   */
  override val initialUiState: PostBuyNowUiState
    get() = defaultUiState

  override fun initialize(lifecycle: Lifecycle) {
    updateContentfulInfo()
    fetchStepsCardInfo()
  }

  private fun fetchStepsCardInfo() = viewModelScope.launch {
    try {
      // successOrCrash turns a failed result into an exception, which the catch below prints,
      // leaving stepsCardsInfo unchanged.
      val stepsCardsInfoResult =
        treatmentRepository.getStepsCardsInfo().successOrCrash()
      updateUiState {
        it.copy(stepsCardsInfo = stepsCardsInfoResult)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun updateContentfulInfo() = viewModelScope.launch(Dispatchers.IO) {
    val ikDashboard =
      contentfulRepository.fetchDashboardById("6hyoCvBIaJEFedJPBO1AlR")
    // Copying the current state sets only ikDashboard, so a stepsCardsInfo already written by the
    // other coroutine is kept.
    updateUiState {
      it.copy(ikDashboard = ikDashboard)
    }
  }

}
