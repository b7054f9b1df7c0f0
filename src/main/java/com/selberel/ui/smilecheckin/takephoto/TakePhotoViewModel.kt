/*
 * Holds the photo-capture screen's UI state for one step and turns UI callbacks into events for
 * the view. Every change copies the current state, or a newly built default if none exists, so
 * each action rewrites only its own fields. initialize must run first: it stores the step info
 * that the default state reads, then starts the content fetch.
 */
package com.selberel.ui.smilecheckin.takephoto

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.repository.PhotoRepository
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import kotlinx.coroutines.launch

class TakePhotoViewModel(
    private val contentfulRepository: ContentfulRepository,
    private val photoRepository: PhotoRepository,
) : ViewModel() {

    private val _takePhotoUiState = MutableLiveData<TakePhotoUiState>()
    val uiState: LiveData<TakePhotoUiState> = _takePhotoUiState

    private val _events = MutableLiveData<Event<TakePhotoEvent>>()
    fun onEvent(): LiveData<Event<TakePhotoEvent>> = _events

    /**
     * Reading this before initialize throws, and getOldStateOrNew reads it whenever no state
     * exists yet.
     */
    lateinit var stepInfo: PhotoStepInfo

    fun initialize(stepInfo: PhotoStepInfo) {
        this.stepInfo = stepInfo
        updateContentfulInfo(stepInfo)
    }

    fun toggleFlash(isFlashOn: Boolean) {
        _takePhotoUiState.value = getOldStateOrNew().copy(
            config = getOldStateOrNew().config.copy(
                isFlashOn = isFlashOn,
            )
        )
    }

    fun onPictureTaken(bitmap: Bitmap?) {
        // The bitmap is saved before the state update, and closeRetakeView later sets photoBitmap
        // back to null.
        photoRepository.saveBitmapTempImage(bitmap)
        _takePhotoUiState.value = getOldStateOrNew().copy(takenBitmap = bitmap)
    }

    fun closeRetakeView() {
        _takePhotoUiState.value = getOldStateOrNew().copy(takenBitmap = null)
    }

    /**
     * The five fetches run one after another, and the state is written once after all of them
     * return. It copies the latest state, so flash or photo changes made in the meantime are kept.
     * The media asset is chosen by step index: step 2 takes the third asset, and the value is null
     * if the list is missing or too short.
     */
    private fun updateContentfulInfo(stepInfo: PhotoStepInfo) = viewModelScope.launch {
        val mediasStat =
            contentfulRepository.fetchSubCollectionMediaById("4tqscKUC5LWMPImryWabZY")
        val viewBasic = contentfulRepository.fetchViewBasicById(stepInfo.viewBasicId ?: "")
        val ctaInfo = contentfulRepository.fetchCtaByID("6hRM4AwNY2jjeMN0jWGsor")
        val secCtaInfo = contentfulRepository.fetchCtaByID("2G4G6JCEDBLAhg4yoaro7m")
        val microCopyinfo = contentfulRepository.fetchMicroCopy("20rYhulEphZbHRwFxRd6sN")

        _takePhotoUiState.value = getOldStateOrNew().copy(
            viewBasic = viewBasic,
            retakeCta = ctaInfo,
            usePhotoCta = secCtaInfo,
            overlayMicroCopy = microCopyinfo,
            tipAsset = mediasStat.mediaAssets?.getOrNull(stepInfo.step)
        )
    }

    fun onRotationChanged(rotation: CameraPosition) {
        val state = getOldStateOrNew().copy(
            oldHideOverlay = getOldStateOrNew().hideOverlay,
            cameraPosition = rotation,
        )
        _takePhotoUiState.value = state
    }

    private fun getOldStateOrNew(): TakePhotoUiState {
        // The default's lambdas post events, and copy carries them forward, so they are created
        // only once. isUpperTeethStep is fixed at that moment.
        return uiState.value ?: TakePhotoUiState(
            config = CameraConfig(),
            onTakePhoto = { _events.postEvent(TakePhotoEvent.TakePhoto) },
            onToggleFlash = { _events.postEvent(TakePhotoEvent.ToggleFlash) },
            onSwitchCameras = { _events.postEvent(TakePhotoEvent.SwitchCameras) },
            onTipButtonClick = { viewBasic ->
                _events.postEvent(TakePhotoEvent.TipPhoto(viewBasic))
            },
            onRetake = { _events.postEvent(TakePhotoEvent.RetakePhoto) },
            onUsePhoto = { photoBitmap ->
                _events.postEvent(TakePhotoEvent.UsePhoto(photoBitmap))
            },
            overlayEnabled = stepInfo.isUpperTeethStep(),
        )
    }
}
