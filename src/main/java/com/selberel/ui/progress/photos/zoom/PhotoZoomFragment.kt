/*
 * Shows one progress photo enlarged, feeds the navigation arguments into PhotoZoomViewModel and
 * reacts to the back and share events it emits. onCreateView binds the layout to the view model
 * and sets up a shared-element enter transition. onViewCreated then pushes the title and image
 * data and starts observing events. A share event first checks storage permissions and requests
 * them if needed, and onRequestPermissionsResult resumes the share once they are granted. Sharing
 * writes the displayed bitmap as a JPEG into the external image collection and hands its content
 * URI to a share chooser.
 */
package com.selberel.ui.progress.photos.zoom

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import com.selberel.R
import com.selberel.commons.managers.analytics.DatadogManager
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.FragmentPhotoZoomBinding
import com.selberel.ui.base.BaseFragment
import com.selberel.utils.DateUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.concurrent.TimeUnit

class PhotoZoomFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPhotoZoomBinding
    /**
     * Resolved lazily from the fragment arguments on first access, which is setToolbarView. A
     * missing argument throws at that point.
     */
    private val args: PhotoZoomFragmentArgs by navArgs()
    private val photoZoomViewModel by viewModel<PhotoZoomViewModel>()

    companion object {
        // Request code that onRequestPermissionsResult matches to recognise this screen's storage
        // request.
        const val STORAGE_PERMISSION = 100
        const val PHOTO_IMAGE_URL = "photoImageUrl"
        const val PHOTO_IMAGE_HASH = "photoImageHash"
        const val PHOTO_IMAGE_DATE = "photoImageDate"
        // Upper bound, in milliseconds, on how long the enter transition stays postponed.
        const val MILISECONDS_TIME = 300L

        // Used both as the share intent type and as the MIME type of the new MediaStore row,
        // matching the JPEG compression below.
        const val IMAGE_TYPE = "image/jpeg"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentPhotoZoomBinding.inflate(inflater, container, false)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = photoZoomViewModel
        }

        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.image_shared_element_transition)
        // The enter transition starts once it is released or once 300 ms pass, whichever comes
        // first.
        postponeEnterTransition(MILISECONDS_TIME, TimeUnit.MILLISECONDS)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three steps rely on args and on the view model. The observers start last, after the
        // title and image are set.
        setToolbarView()
        setImageView()
        setupObservers()
    }

    override fun initFragment() {
        // To override parent class
    }

    private fun setImageView() {
        // The parsed date goes with the URL and hash into updateImage.
        val dateString = DateUtils.isoStringToDate(args.photoImageDate)
        photoZoomViewModel.updateImage(args.photoImageUrl, args.photoImageHash, dateString)
    }

    private fun setToolbarView() {
        val dateString = DateUtils.isoStringToDate(args.photoImageDate)
        // Formats the parsed date as month and day in the view model's locale for the toolbar
        // title.
        val mothDayDate = DateUtils.getDateMonthDayFormat(dateString, photoZoomViewModel.locale)
        photoZoomViewModel.updateTitleInfo(mothDayDate)
    }

    private fun setupObservers() {
        // Events are delivered through the fragment's lifecycle, passed as a function reference.
        photoZoomViewModel.onEvent().observeEvent(this) { photoZoomEvent ->
            when (photoZoomEvent) {
                is PhotoZoomEvent.BackEvent -> {
                    // Does nothing when the fragment is detached, because activity is null then.
                    activity?.onBackPressed()
                }
                is PhotoZoomEvent.ShareEvent -> {
                    // Shares right away only when both permissions are held. Otherwise it asks for
                    // both, and sharing continues in onRequestPermissionsResult.
                    if (verifyStoragePermission()) { shareImageAction() } else {
                        requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE_PERMISSION)
                    }
                }
            }
        }
    }

    /**
     * Needs both read and write access. It returns false when there is no context.
     */
    private fun verifyStoragePermission() = context?.let { context ->
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    } ?: false

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == STORAGE_PERMISSION) {
            // Only the first result is inspected, and then both permissions are checked again.
            // With results [GRANTED, DENIED], nothing is shared and no toast appears.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (verifyStoragePermission()) { shareImageAction() }
            } else
                Toast.makeText(requireContext(), activity?.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
        }
    }

    private fun shareImageAction() {
        // Takes the bitmap currently shown in photoImage as the image to share.
        val bitmapDrawable: BitmapDrawable = binding.photoImage.drawable as? BitmapDrawable ?: return
        val bitmap: Bitmap? = bitmapDrawable.bitmap
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = IMAGE_TYPE

        // The new MediaStore row is given only its MIME type.
        val values = ContentValues()
        values.put(MediaStore.Images.Media.MIME_TYPE, IMAGE_TYPE)

        try {
            context?.let { context ->
                val url: Uri? = context.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

                url?.let {
                    val imageOut = context.contentResolver?.openOutputStream(it)
                    // Writes the bitmap at the highest JPEG quality into the row's stream, then
                    // closes it.
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, imageOut)
                    imageOut?.close()
                }

                intent.putExtra(Intent.EXTRA_STREAM, url)
                // The chooser lets the user pick the receiving app, with a localized title.
                startActivity(Intent.createChooser(intent, activity?.getString(R.string.select_app_share)))
            }
        } catch (e: Exception) {
            // Failures from insert, writing or startActivity are logged to Timber and reported to
            // analytics as both an error and an event. The user is shown nothing.
            Timber.e("PhotoZoom shareImageAction - Error ${e.message}")
            analyticsManager.logError("PhotoZoom shareImageAction onError", e)
            analyticsManager.logEvent("PhotoZoom shareImageAction onError", emptyMap(), DatadogManager.LogType.ERROR)
        }
    }
}
