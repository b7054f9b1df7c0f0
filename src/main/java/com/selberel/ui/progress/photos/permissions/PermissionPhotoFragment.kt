/*
 * Shows a screen for a missing camera or storage permission, hiding the bottom nav bar while it is
 * alive and loading content for the type given in the navigation args. Events from the view model
 * either open this app's page in system settings or close the screen. Each resume re-checks the
 * permission for the type. A grant, or a close, writes a value under "typePermission" into the
 * previous back stack entry's savedStateHandle and then pops, so the screen below can read which
 * outcome occurred.
 */
package com.selberel.ui.progress.photos.permissions

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.selberel.data.utils.observeEvent
import com.selberel.databinding.FragmentPermissionPhotoBinding
import com.selberel.ui.MainActivity
import com.selberel.ui.base.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class PermissionPhotoFragment : BaseFragment() {
    private lateinit var binding: FragmentPermissionPhotoBinding

    private val viewModel: PermissionPhotoViewModel by viewModel()

    private val args: PermissionPhotoFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Using viewLifecycleOwner makes LiveData bound in the layout update only while the view
        // exists, and the view model is passed to the layout for data binding.
        binding = FragmentPermissionPhotoBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@PermissionPhotoFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        (activity as MainActivity).showBottomNavBar(false)
        // Passes the type from the args so the view model loads the text that matches that
        // permission.
        viewModel.updateContentfulInfo(args.typePermission)
    }

    /**
     * Shows the bottom nav bar again, undoing the hide done in onViewCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as MainActivity).showBottomNavBar(true)
    }

    private fun setupObservers() {
        viewModel.onEvent().observeEvent(this) { event ->
            if (event == PermissionPhotoEvent.GrantPermission) {
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // Builds a "package:" URI with this app's package name so the settings screen
                    // opens on this app's details page.
                    data = Uri.fromParts("package", activity?.packageName, null)
                })
            } else if (event == PermissionPhotoEvent.Close) {
                // The result is written before popping so the entry below can read "default" from
                // its savedStateHandle once it returns to the top.
                findNavController().previousBackStackEntry?.savedStateHandle?.set("typePermission", DEFAULT_TYPE)
                findNavController().popBackStack()
            }
        }
    }

    override fun initFragment() {
    }

    private fun verifyPermission(permission: String): Boolean =
            ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    /**
     * onResume also runs when the user comes back from the settings page, so a permission granted
     * there is caught on return.
     */
    override fun onResume() {
        super.onResume()
        checkPermissionBackSetting()
    }

    // Goes back to the previous screen once the requested permission has been granted in the settings.
    private fun checkPermissionBackSetting() {
        // Matching is exact and case-sensitive: "camera" matches CAMERA_TYPE, while "Camera" or
        // any other value skips both checks and never pops the screen here.
        if (args.typePermission.equals(CAMERA_TYPE)) {
            if (verifyPermission(Manifest.permission.CAMERA)) {
                findNavController().previousBackStackEntry?.savedStateHandle?.set("typePermission", CAMERA_TYPE)
                findNavController().popBackStack()
            }
        }

        if (args.typePermission.equals(STORAGE_TYPE)) {
            // Storage access is judged by READ_EXTERNAL_STORAGE alone, and the type is passed back
            // so the previous screen knows which permission was granted.
            if (verifyPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                findNavController().previousBackStackEntry?.savedStateHandle?.set("typePermission", STORAGE_TYPE)
                findNavController().popBackStack()
            }
        }
    }

    /**
     * These values are what the previous screen receives under the "typePermission" key.
     */
    companion object {
        const val CAMERA_TYPE = "camera"
        const val STORAGE_TYPE = "storage"
        const val DEFAULT_TYPE = "default"
    }
}
