/*
 * Shows the user's progress photos in a paged three-column grid and lets them add a new photo.
 * Paging data from the shared TrackProgressPhotosViewModel flows through photoStream into
 * PhotoAdapter, and the adapter's load-state listener switches between the progress bar, grid,
 * empty view and error screen. Adding a photo runs from the bottom sheet, through a permission
 * check or the permission screen, to a gallery intent. The result comes back in onActivityResult,
 * which compresses the image, stores its date and path in photoDate and photoUri, and calls
 * postPhoto. The post's network status drives the loader and the alert dialogs, and a Retry result
 * read from the back stack entry re-posts the same stored date and path.
 */
package com.selberel.ui.progress.photos

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.TransitionInflater
import com.selberel.R
import com.selberel.data.api.NetworkStatus
import com.selberel.data.api.NetworkStatusDataClass
import com.selberel.data.api.ServiceCalledEnum
import com.selberel.data.utils.observeEvent
import com.selberel.databinding.TrackProgressPhotosFragmentBinding
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.base.IOnClickPhoto
import com.selberel.ui.progress.photos.bottomSheet.BottomSheetPhotosFragment
import com.selberel.ui.progress.photos.bottomSheet.IBottomSheetTakePhotoListener
import com.selberel.utils.DateUtils
import com.selberel.utils.getRealPathFromURI
import com.selberel.utils.navigateSafe
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Track Progress View implementation showing list of photos
 */

class TrackProgressPhotosFragment : BaseFragment() {

    /**
     * Created in onCreateView; every later view access goes through it.
     */
    private lateinit var binding: TrackProgressPhotosFragmentBinding

    /**
     * Koin's sharedViewModel scopes this ViewModel to the host activity, so todayPhotosLoaded,
     * alertAction and bitmapTemp are shared with other fragments of that activity.
     */
    private val viewModel: TrackProgressPhotosViewModel by sharedViewModel()

    /**
     * Kept as a field so setUpAdapter can attach the span size lookup after the adapter exists.
     */
    private lateinit var layoutManagerRV: GridLayoutManager

    /**
     * Assigned in setUpAdapter, which must run before setupObservers submits paging data to it.
     */
    lateinit var pageAdapter: PhotoAdapter

    /**
     * Built in setUpBottomSheetObservers, so showBottomSheet only works after setupObservers has
     * run.
     */
    private lateinit var addPhotoBottomSheet: BottomSheetPhotosFragment

    /**
     * Date and file path of the last photo sent to postPhoto. A Retry from the alert re-sends
     * exactly these values. Gallery picks store an empty date and camera shots store the current
     * time.
     */
    private lateinit var photoDate: String
    private lateinit var photoUri: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view lifecycle owner lets LiveData bound in the layout stop updating once this view
        // is destroyed.
        binding = TrackProgressPhotosFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@TrackProgressPhotosFragment.viewModel
        }

        // Plays when returning from the zoom screen and pairs with the shared-element extras
        // passed in onClickListenerPhoto.
        sharedElementReturnTransition = TransitionInflater.from(
            requireContext()
        ).inflateTransition(R.transition.grid_exit_transition)

        // These need the inflated binding, so they cannot run before the inflate call above.
        timedOutBinding = binding.timedOutScreen
        offlineScreenBinding = binding.offlineScreen
        errorBarBinding = binding.errorBar

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: setupViews creates pageAdapter before setupObservers submits data to it
        // and builds the bottom sheet; swapping them would touch uninitialised lateinit fields.
        setupViews()

        setupObservers()

        setUpNavigationPermissionBack()

        savedInstanceState?.getString("photoDate")?.let { photoDate = it }
        savedInstanceState?.getString("photoUri")?.let { photoUri = it }

        setUpNavigationAlertDialog()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::photoDate.isInitialized) outState.putString("photoDate", photoDate)
        if (::photoUri.isInitialized) outState.putString("photoUri", photoUri)
    }

    override fun initFragment() {
    }

    /**
     * Retries posting the photo after Retry was clicked in
     * Alert.
     */
    private fun setUpNavigationAlertDialog() {
        // Listens on this destination's back stack entry because a result stored under
        // BUTTON_ACTION in its savedStateHandle becomes visible when the entry resumes after the
        // alert closes.
        val navBackStackEntry = findNavController().getBackStackEntry(R.id.photos_progress_fragment)

        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME
                && navBackStackEntry.savedStateHandle.contains("BUTTON_ACTION")
            ) {
                // The key is removed only after a retry is handled, so a later resume does not
                // post the photo again; any other action value is left in the handle untouched.
                val buttonAction = navBackStackEntry.savedStateHandle.get<String>("BUTTON_ACTION")
                when (buttonAction) {
                    BTN_ACTION_RETRY_POST_PHOTO -> {
                        // Reuses the date and path saved by the last onActivityResult call.
                        viewModel.postPhoto(photoDate, photoUri)
                        navBackStackEntry.savedStateHandle.remove<String>("BUTTON_ACTION")
                    }
                }
            }
        }

        // The observer is attached to the entry's lifecycle rather than the view's, because the
        // entry is what receives ON_RESUME when the dialog on top is popped.
        navBackStackEntry.lifecycle.addObserver(observer)

        // Removing the observer when the view is destroyed keeps a recreated view from stacking
        // several observers, each of which would re-post on resume.
        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    navBackStackEntry.lifecycle.removeObserver(observer)
                }
            }
        )
    }

    /**
     * Opens camera or gallery when coming back from the permission
     * screen.
     */
    private fun setUpNavigationPermissionBack() {
        // Reacts to the result stored under TYPE_PERMISSION on return from the permission screen.
        // Only "camera" and "storage" do anything, and nothing is observed if there is no current
        // entry.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(TYPE_PERMISSION)
            ?.observe(viewLifecycleOwner) { typePermission ->
                if (typePermission == "camera") {
                    openCamera()
                } else if (typePermission == "storage") {
                    openGallery()
                }
            }
    }

    /**
     * Setups the views to follow the design
     */
    private fun setupViews() {
        setUpAdapter()
        setUpToolbar(binding.toolbar.smileToolbar, false, EMPTY_STRING, false, false)
    }

    /**
     * Initialises Adapter.
     * Set columns for grid via SpanSizeLookup.
     */
    private fun setUpAdapter() {
        // Three spans per row; each item's width comes from currentColumnForPosition, so an item
        // returning 3 fills a row and one returning 1 takes a third.
        layoutManagerRV = GridLayoutManager(context, 3)

        pageAdapter = PhotoAdapter(onClickListenerPhoto)

        // Delays the shared-element animation until the RecyclerView is about to draw, so the
        // returning image has a target view; doOnPreDraw below resumes it.
        postponeEnterTransition()

        binding.photoContent.photoContentRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = layoutManagerRV
            // The header and footer show prepend and append load states, and their retry repeats
            // only the failed page.
            adapter = pageAdapter.withLoadStateHeaderAndFooter(
                header = PhotoLoadStateAdapter { pageAdapter.retry() },
                footer = PhotoLoadStateAdapter { pageAdapter.retry() }
            )

            doOnPreDraw { startPostponedEnterTransition() }
        }

        pageAdapter.addLoadStateListener { loadState ->
            with(binding) {
                // When there is no connection the listener leaves every view as it is.
                if (isInternetAvailable()) {
                    // Each view follows source.refresh: Loading shows the progress bar, NotLoading
                    // shows the grid, and Error shows the timed-out screen and hides the layout
                    // toggle.
                    progressBar.isVisible = loadState.source.refresh is LoadState.Loading
                    photoContent.root.isVisible = loadState.source.refresh is LoadState.NotLoading
                    timedOutScreen.root.isVisible = loadState.source.refresh is LoadState.Error
                    layoutToggleButton.isVisible = loadState.source.refresh !is LoadState.Error

                    // empty view
                    if (loadState.source.refresh is LoadState.NotLoading &&
                        loadState.append.endOfPaginationReached &&
                        pageAdapter.itemCount < 1
                    ) {
                        // Reached only when the first load has finished, no further pages exist
                        // and itemCount is 0. A user with no photos sees the empty view and no add
                        // button; with one photo itemCount is 1 and the grid shows.
                        fabAddPhoto.isVisible = false

                        emptyView.root.isVisible = true
                        photoContent.root.isVisible = false
                    } else {
                        fabAddPhoto.isVisible = true

                        emptyView.root.isVisible = false
                    }

                    if (loadState.source.refresh is LoadState.Error) {
                        // Retry here calls refresh, which reloads from the first page, unlike the
                        // header and footer retry.
                        showErrorWithRetryScreen(contentfulViewModel.fetchViewBasicById("44FsFeDNJ3fYvua3mK6Im4")) {
                            pageAdapter.refresh()
                        }
                    }
                }
            }
        }

        layoutManagerRV.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = pageAdapter.currentColumnForPosition(position)
        }
    }

    /**
     * ViewModel observers.
     */
    private fun setupObservers() {
        // Tied to the view's lifecycle, so a recreated view does not add a second observer.
        viewModel.onEvent().observeEvent(viewLifecycleOwner) {
            when (it) {
                is TrackProgressPhotosEvent.NavigateToTreatmentPlan -> {
                    findNavController().navigateSafe(
                        TrackProgressPhotosFragmentDirections.navigateToTreatmentPlanProgressFragment()
                    )
                }
                is TrackProgressPhotosEvent.OpenPhotoBottomSheet -> {
                    showBottomSheet(true)
                }
                else -> {}
            }
        }

        // collectLatest cancels a pending submitData when a newer PagingData arrives, and the view
        // lifecycle scope stops collection with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.photoStream.collectLatest {
                pageAdapter.submitData(it)
            }
        }

        // getContentIfNotHandled yields each status only once, so reattaching does not replay an
        // old post result; only POST_PHOTO statuses are acted on.
        viewModel.networkStatusEvent.observe(viewLifecycleOwner) { networkStatus ->
            networkStatus?.getContentIfNotHandled()?.let { response ->
                when (response.serviceCalled) {
                    ServiceCalledEnum.POST_PHOTO ->
                        handlePostPhotoLoader(response)
                    else -> {
                    }
                }
            }
        }

        setUpBottomSheetObservers()
    }

    /**
     * Component click implementations.
     */
    private val onClickListenerPhoto = object : IOnClickPhoto {
        override fun onClick(
            item: TrackProgressPhotosUiState.PhotoViewItem.ImageItemPhoto,
            imageView: ImageView
        ) {
            // The photo's hash is both a bundle argument and the shared-element name mapped to the
            // tapped ImageView, so the zoom screen has to use the same hash as its transition
            // name.
            findNavController().navigateSafe(
                R.id.navigate_to_photo_zoom_fragment,
                bundleOf(
                    "photoImageUrl" to item.url,
                    "photoImageHash" to item.hash,
                    "photoImageDate" to with(DateUtils) { item.date.transformToString("yyyy-MM-dd'T'HH:mm:ss") }
                ),
                navExtras = FragmentNavigatorExtras(
                    imageView to item.hash
                )
            )
        }
    }

    private fun openCamera() {
    }

    /**
     * Open gallery.
     */
    private fun openGallery() {
        // The picked image comes back in onActivityResult under CHOOSE_IMAGE_INTENT.
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, CHOOSE_IMAGE_INTENT)
    }

    private fun handlePostPhotoLoader(networkStatusDataClass: NetworkStatusDataClass) {
        // LOADING shows the loader; every other status hides it before acting.
        when (networkStatusDataClass.status) {
            NetworkStatus.LOADING -> {
                postingPhoto()
            }
            NetworkStatus.SUCCESS -> {
                finisPostingPhoto()
                // Clearing todayPhotosLoaded and refreshing reloads the grid from the first page
                // so the new photo appears.
                viewModel.todayPhotosLoaded = false
                pageAdapter.refresh()
            }
            NetworkStatus.ERROR_SERVICE -> {
                finisPostingPhoto()
                // HTTP 303 gets a dismiss-only alert and marks alertAction as DISMISS_ACTION;
                // every other service error gets the retry alert.
                if (networkStatusDataClass.errorCode != null &&
                    networkStatusDataClass.errorCode == HttpURLConnection.HTTP_SEE_OTHER
                ) {
                    viewModel.alertAction = TrackProgressPhotosViewModel.TrackProgressPhotoAction.DISMISS_ACTION
                    findNavController().navigateSafe(
                        TrackProgressPhotosFragmentDirections
                            .actionPhotosProgressFragmentToAlertDialogFragment(
                                contentfulViewModel.fetchViewAlertById("12ho0v2Xdglq9SY2Yb5EXs"),
                                true
                            )
                    )
                } else {
                    postGeneralErrorPhotoLoader()
                }
            }
            else -> {
                // Any status other than LOADING, SUCCESS or ERROR_SERVICE is treated as a general
                // posting error.
                finisPostingPhoto()
                postGeneralErrorPhotoLoader()
            }
        }
    }

    private fun postingPhoto() {
        viewModel.loadingPhoto(true)
    }

    private fun finisPostingPhoto() {
        viewModel.loadingPhoto(false)
    }

    private fun postGeneralErrorPhotoLoader() {
        val contentAlert = contentfulViewModel.fetchViewAlertById("sXml2MnzGaT4Wl7ybRgP8")
        viewModel.alertAction = TrackProgressPhotosViewModel.TrackProgressPhotoAction.RETRY_PHOTO_POST_ACTION
        // Passing BTN_ACTION_RETRY_POST_PHOTO as the button action is what
        // setUpNavigationAlertDialog matches to re-post the photo.
        findNavController().navigateSafe(
            TrackProgressPhotosFragmentDirections
                .actionPhotosProgressFragmentToAlertDialogFragment(
                    contentAlert,
                    true,
                    false,
                    BTN_ACTION_RETRY_POST_PHOTO
                )
        )
    }

    /**
     * Setups the bottom sheet gallery or take photo
     */
    private fun setUpBottomSheetObservers() {
        // Both buttons follow one rule. If permission is granted, open the source. If the
        // confirmed flag is already stored, go to the permission screen. Otherwise store the flag
        // and ask the system. So the system prompt appears only on the first attempt, and later
        // denials lead to the permission screen.
        addPhotoBottomSheet = BottomSheetPhotosFragment(
            object : IBottomSheetTakePhotoListener {
                override fun onChoosePhotoButtonClicked() {
                    if (verifyPermission(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            PackageManager.PERMISSION_GRANTED
                        )
                    ) {
                        openGallery()
                    } else {
                        if (viewModel.getConfirmedPermission("CONFIRMED_PERMISSION_STORAGE")) {
                            navigateToPermission("storage")
                        } else {
                            viewModel.setConfirmedPermission("CONFIRMED_PERMISSION_STORAGE")
                            requestPermissions(
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                ),
                                PERMISSION_REQUEST_CODE_STORAGE
                            )
                        }
                    }
                }
                override fun onTakePhotoButtonClicked() {

                    if (verifyPermission(
                            Manifest.permission.CAMERA,
                            PackageManager.PERMISSION_GRANTED
                        )
                    ) {
                        openCamera()
                    } else {
                        if (viewModel.getConfirmedPermission("CONFIRMED_PERMISSION_CAMERA")) {
                            navigateToPermission("camera")
                        } else {
                            viewModel.setConfirmedPermission("CONFIRMED_PERMISSION_CAMERA")
                            requestPermissions(
                                arrayOf(Manifest.permission.CAMERA),
                                PERMISSION_REQUEST_CODE
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Compares the current permission state with the expected value; the callers here always pass
     * PERMISSION_GRANTED.
     */
    private fun verifyPermission(nameVerification: String, typeVerification: Int): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            nameVerification
        ) == typeVerification
    }

    private fun navigateToPermission(typePermission: String) {
        // The type is stored under TYPE_PERMISSION, the same key setUpNavigationPermissionBack
        // reads on return.
        findNavController().navigateSafe(
            R.id.navigate_to_permission_fragment,
            bundleOf(
                TYPE_PERMISSION to typePermission
            )
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 102 is the camera request and 103 the storage request; a denial or a cancelled request,
        // with an empty result array, leads to the permission screen.
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED)
                ) {
                    openCamera()
                } else {
                    navigateToPermission("camera")
                }
                return
            }
            PERMISSION_REQUEST_CODE_STORAGE -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED)
                ) {
                    openGallery()
                } else {
                    navigateToPermission("storage")
                }
                return
            }
        }
    }

    private fun showBottomSheet(show: Boolean) {
        // Dismissing only when visible avoids calling dismiss on a sheet that is not shown.
        if (show) addPhotoBottomSheet.show(
            parentFragmentManager,
            addPhotoBottomSheet.tag
        )
        else if (addPhotoBottomSheet.isVisible) addPhotoBottomSheet.dismiss()
    }

    /**
     * CHOOSE_IMAGE_INTENT and TAKE_PHOTO_INTENT are matched in onActivityResult, and
     * FILENAME_FORMAT is handed to saveCompressPhoto for the saved file name.
     */
    companion object {
        const val TYPE_PERMISSION = "typePermission"
        const val PERMISSION_REQUEST_CODE = 102
        const val PERMISSION_REQUEST_CODE_STORAGE = 103
        const val CHOOSE_IMAGE_INTENT = 100
        const val TAKE_PHOTO_INTENT = 200
        const val FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
        const val BTN_ACTION_RETRY_POST_PHOTO = "BTN_ACTION_RETRY_POST_PHOTO"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled pick or capture does nothing.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    CHOOSE_IMAGE_INTENT -> {
                        // Gallery path: URI to file path, then decode a bitmap, then save a
                        // compressed copy under filesDir, then post with an empty date. A null
                        // intent or URI posts nothing.
                        data?.data?.let { returnUri ->
                            val galleryPath = requireContext().getRealPathFromURI(returnUri)
                            val bitmap = BitmapFactory.decodeFile(galleryPath)
                            val imageUri = viewModel.saveCompressPhoto(bitmap, activity?.filesDir, FILENAME_FORMAT)
                            photoDate = ""
                            photoUri = imageUri.path.orEmpty()
                            viewModel.postPhoto(photoDate, photoUri)
                        }
                    }
                    TAKE_PHOTO_INTENT -> {
                        // Camera path reads the bitmap held in the shared ViewModel; if it is null
                        // nothing is posted, otherwise the current time is formatted as the photo
                        // date.
                        viewModel.getBitmapTemp()?.let { bitmap ->
                            val imageUri =
                                viewModel.saveCompressPhoto(bitmap, activity?.filesDir, FILENAME_FORMAT)
                            photoDate = with(DateUtils) { DateUtils.calendarNow.format("yyyy-MM-dd'T'HH:mm:ss") }
                            photoUri = imageUri.path.orEmpty()
                            viewModel.postPhoto(photoDate, photoUri)
                        }
                    }
                }
            }
        }
    }
}
