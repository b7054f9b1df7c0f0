/*
 * Shows a bottom sheet that offers to take or choose a photo, and passes the user's choice to a
 * listener given by the caller. The view model sends the button taps as events. setupObservers
 * runs from onViewCreated, after the binding exists, and maps each event to the matching listener
 * method before closing the sheet. A sheet that the fragment manager rebuilds after rotation or
 * process death has no listener, so it closes at once.
 */
package com.selberel.ui.progress.photos.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.BottomSheetPhotosBinding
import com.selberel.ui.base.BaseBottomSheetFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class BottomSheetPhotosFragment(val callback: IBottomSheetTakePhotoListener? = null) : BaseBottomSheetFragment() {

    private val viewModel: BottomSheetPhotosViewModel by viewModel()

    private lateinit var binding: BottomSheetPhotosBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (callback == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View = BottomSheetPhotosBinding.inflate(inflater, container, false).apply {
        // Lets the data-binding expressions observe values tied to the view's lifecycle rather
        // than the fragment's.
        lifecycleOwner = viewLifecycleOwner
        viewModel = this@BottomSheetPhotosFragment.viewModel
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    private fun setupObservers() {
        viewModel.onEvent().observeEvent(this) {
            when (it) {
                is BottomSheetPhotosEvent.TakePhoto -> {
                    callback?.onTakePhotoButtonClicked()
                    // The sheet is dismissed after the callback, so the listener runs while the
                    // sheet is still attached.
                    dismiss()
                }
                is BottomSheetPhotosEvent.ChoosePhoto -> {
                    callback?.onChoosePhotoButtonClicked()
                    dismiss()
                }
            }
        }
    }
}
