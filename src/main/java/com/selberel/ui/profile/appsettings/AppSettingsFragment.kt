/*
 * Runs the app settings screen. It fills the toolbar and labels from the view model's screen
 * content, opens the system notification settings through a dialog that reports the current
 * notification state, and signs the user out after the user confirms in a bottom sheet.
 * onViewCreated calls setUpViews, which creates the bottom sheet that the sign-out click and
 * onPause later reach through showBottomSheet. Sign-out shows a loading dialog, runs two logout
 * calls in order inside lifecycleScope, and then restarts at the welcome screen on a cleared task.
 */
package com.selberel.ui.profile.appsettings

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.selberel.R
import com.selberel.commons.managers.AuthenticationManager
import com.selberel.databinding.AppSettingsFragmentBinding
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.base.BottomSheetFragment
import com.selberel.ui.base.IBottomSheetCallback
import com.selberel.ui.base.LoadingFragment
import com.selberel.ui.welcome.WelcomeActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AppSettingsFragment : BaseFragment() {

    private lateinit var binding: AppSettingsFragmentBinding
    /**
     * Koin resolves the view model lazily, on first access in setUpViews.
     */
    private val viewModel: AppSettingsViewModel by viewModel()
    private lateinit var loadingFragment: LoadingFragment
    private lateinit var bottomSheet: BottomSheetFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AppSettingsFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        errorBarBinding = binding.errorBar
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    override fun initFragment() {
    }

    private fun setUpViews() {
        // The toolbar title uses the screen's own title when it has one and falls back to the
        // string resource otherwise. It becomes an empty string if the fragment has no activity.
        viewModel.getScreen().let { appSettingsScreen ->

            setUpToolbar(
                binding.toolbar.smileToolbar,
                false,
                appSettingsScreen?.title ?: activity?.getString(R.string.app_settings_toolbar_title).orEmpty(),
                showBackArrow = true
            )

            binding.apply {
                // Contentful micro copy entries looked up by their remote ids
                tvPushNotificationsHint.text = appSettingsScreen?.microCopy?.find { it.remoteId() == "790pJSshVTmtNrv6QSclRU" }?.copy
                // If microCopy is null or no entry has the id, the text is set to null and the
                // label shows nothing.
                tvSignOut.text = appSettingsScreen?.microCopy?.find { it.remoteId() == "az6PQMIZItB3TgvPhoCVu" }?.copy
                cvSignOut.setOnClickListener { showBottomSheet(true) }
                cvPushNotification.setOnClickListener { showPushNotificationsDialog() }
            }
            setUpVersionNumber()
            setUpBottomSheet()
        }
    }

    private fun showPushNotificationsDialog() {
        // The title names the current state and the message names the opposite one. When
        // notifications are enabled, the title uses the _on string and the message uses the _off
        // string.
        val isEnabled = areNotificationsEnabled()
        val alertTitleEnabled =
            if (isEnabled) activity?.getString(R.string.push_notification_alert_on)
            else activity?.getString(R.string.push_notification_alert_off)
        val alertMessageOppositeText =
            if (areNotificationsEnabled()) activity?.getString(R.string.push_notification_alert_off)
            else activity?.getString(R.string.push_notification_alert_on)

        val positiveBtnText = activity?.getString(R.string.push_notification_alert_positive_btn)
        val negativeBtnText = activity?.getString(R.string.push_notification_alert_negative_btn)
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(activity?.getString(R.string.push_notification_alert_title, alertTitleEnabled))
                .setMessage(activity?.getString(R.string.push_notification_alert_message, alertMessageOppositeText))
                .setPositiveButton(positiveBtnText) { _, _ -> navigateToSettings() }
                .setNegativeButton(negativeBtnText) { dialog, _ -> dialog.cancel() }
                .show()
        }
    }

    /**
     * The action and package extra open the system's notification page for this app's package.
     */
    private fun navigateToSettings() {
        val intent = Intent().apply {
            action = ACTION_NOTIFICATIONS_SETTINGS
            putExtra(EXTRA_ANDROID_O_APP_PACKAGE, activity?.packageName)
        }
        startActivityForResult(intent, REQUEST_CODE_NOTIFICATIONS_SETTINGS)
    }

    /**
     * Returns true only when notifications are on for the app and no channel is blocked. For
     * example, with three channels where one has importance NONE, the result is false. With
     * app-level notifications on and no channels, the loop is skipped and the result is true.
     */
    private fun areNotificationsEnabled(): Boolean {
        val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (!notificationManager.areNotificationsEnabled()) {
            return false
        }

        val channels = notificationManager.notificationChannels
        for (channel in channels) {
            if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                return false
            }
        }
        return true
    }

    private fun showLoadingFragment() {
        // Each call builds a new loading dialog, targeted at this fragment.
        loadingFragment = LoadingFragment.newInstance(getString(R.string.sign_out_loading))
        loadingFragment.setTargetFragment(this, 0)
        if (!loadingFragment.isVisible) {
            loadingFragment.show(parentFragmentManager, loadingFragment.tag)
        }
    }

    private fun signOut() {
        // The loading dialog appears before the coroutine starts. Both logout calls run in
        // sequence, and navigation happens only after both return.
        showLoadingFragment()
        lifecycleScope.launch {
            AuthenticationManager.oktaLogout() // Ensures user gets signed out from Okta
            viewModel.signOut() // Ensures user gets signed out from backend
            navigateToWelcomeActivity()
        }
    }

    override fun navigateToWelcomeActivity() {
        val intent = Intent(activity, WelcomeActivity::class.java)
        intent.apply {
            // Clearing the task removes the signed-in screens, so Back cannot return to them. The
            // extra marks this launch as coming from sign-out.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("fromSignOut", true)
        }
        activity?.startActivity(intent)
    }

    private fun setUpVersionNumber() {
        // These fixed values are formatted into the version_number string.
        val versionName = "2.2.1"
        val versionCode = 551
        binding.tvVersionCode.text = activity?.getString(R.string.version_number, versionName, versionCode)
    }

    /**
     * Passing true always shows the sheet. Passing false dismisses it only when it is visible, so
     * calling this from onPause with the sheet closed does nothing.
     */
    private fun showBottomSheet(isVisible: Boolean) {
        if (isVisible) {
            bottomSheet.show(parentFragmentManager, bottomSheet.tag)
        } else if (bottomSheet.isVisible) bottomSheet.dismiss()
    }

    override fun onPause() {
        super.onPause()
        // Closes the sheet whenever the screen leaves the foreground.
        showBottomSheet(false)
    }

    private fun setUpBottomSheet() {
        // Both buttons close the sheet first, and only accept goes on to start sign-out.
        val bottomSheetListener = object : IBottomSheetCallback {
            override fun onAcceptButtonClicked() {
                showBottomSheet(false)
                signOut()
            }

            override fun onDeclineButtonClicked() {
                showBottomSheet(false)
            }
        }
        bottomSheet = BottomSheetFragment(bottomSheetListener)
    }

    companion object {
        /**
         * The request code tags the notification settings launch. The other constants are intent
         * extra keys and the settings action string.
         */
        private const val REQUEST_CODE_NOTIFICATIONS_SETTINGS = 5000
        private const val EXTRA_ANDROID_O_APP_PACKAGE = "android.provider.extra.APP_PACKAGE"
        private const val EXTRA_ANDROID_APP_PACKAGE = "app_package"
        private const val EXTRA_ANDROID_APP_UID = "app_uid"
        private const val ACTION_NOTIFICATIONS_SETTINGS = "android.settings.APP_NOTIFICATION_SETTINGS"
    }
}
