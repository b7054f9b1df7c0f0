/*
 * Provides a shared base for screens: on creation it checks sign-in state, and only for a
 * signed-in user it listens to the default network, toggling an error banner and re-running
 * initFragment when connectivity returns. Subclasses assign the optional binding fields, and the
 * show/hide helpers switch loader, main content, timeout, offline and banner views, each skipping
 * any binding left null. onNetworkStatusChanged maps a request status onto those views, while an
 * authentication error leads to logout, which clears session data and restarts the welcome screen
 * in a new task. It also handles toolbar setup, deep-link arguments, chat sessions and view
 * start/stop analytics.
 */
package com.selberel.ui.base

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selberel.ContentfulViewModel
import com.selberel.DeeplinkManager
import com.selberel.ErrorDialogActivity
import com.selberel.R
import com.selberel.commons.managers.AuthenticationManager
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.api.NetworkStatus
import com.selberel.data.api.NetworkStatusDataClass
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.data.model.contentful.base.richtext.RichTextConverter
import com.selberel.databinding.ErrorBarLayoutBinding
import com.selberel.databinding.ErrorOfflineScreenLayoutBinding
import com.selberel.databinding.ErrorTimedOutLayoutBinding
import com.selberel.databinding.LoadingFragmentBinding
import com.selberel.databinding.LoadingFragmentNewBinding
import com.selberel.ui.profile.main.ProfileActivity
import com.selberel.ui.profile.main.old.ProfileViewModelOld
import com.selberel.ui.shared.chatbot.AdaReasonEnum
import com.selberel.ui.shared.viewmodels.AuthenticationViewModel
import com.selberel.ui.shared.viewmodels.BaseViewModel
import com.selberel.ui.welcome.WelcomeActivity
import com.selberel.utils.StatusBarStyle
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.navigateSafe
import com.selberel.utils.setRichText
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

abstract class BaseFragment : Fragment() {
    /**
     * Subclasses set these after inflating their layout; every helper reaches them through safe
     * calls, so a screen without, say, a timeout layout just skips that part.
     */
    protected var mainBinding: View? = null
    protected var errorBarBinding: ErrorBarLayoutBinding? = null
    protected var loaderBinding: LoadingFragmentBinding? = null
    protected var loaderNewBinding: LoadingFragmentNewBinding? = null
    protected var timedOutBinding: ErrorTimedOutLayoutBinding? = null
    protected var offlineScreenBinding: ErrorOfflineScreenLayoutBinding? = null
    /**
     * Resolved on first use from the current context; if that first read happens while detached,
     * the lazy value stays null and every connectivity call below does nothing.
     */
    private val connectivityManager by lazy {
        context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }
    /**
     * Assigned only when registerNetworkCallback runs, which happens only for an authenticated
     * user.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback
    protected val richTextConverter: RichTextConverter by inject()
    @Deprecated("Inject contentfulRepository in viewmodel")
    protected val contentfulViewModel: ContentfulViewModel by viewModel()
    protected val authenticationViewModel: AuthenticationViewModel by viewModel()
    protected val baseViewModel: BaseViewModel by viewModel()
    protected val analyticsManager: AnalyticsManager by inject()
    protected val storageManager: StorageManager by inject()
    protected val profileViewModel : ProfileViewModelOld by viewModel()
    private val deeplinkManager: DeeplinkManager by inject()
    /**
     * Null when the host is not a BaseNavActivity, in which case chat and status-bar calls through
     * it are skipped.
     */
    protected val baseActivity: BaseNavActivity?
        get() = activity as? BaseNavActivity

    companion object {
        /**
         * This is the argument key under which the Navigation component stores the intent that
         * opened a deep-linked destination.
         */
        const val ARG_DEEP_LINK_URI = "android-support-nav:controller:deepLinkIntent"
        const val EMPTY_STRING = ""
        /**
         * onActivityResult matches this code to know the error dialog started by makeUnsafeCall
         * has closed.
         */
        const val ERROR_DIALOG_REQUEST_CODE = 911
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is attached before the check is triggered, so the result of the next line
        // reaches checkAuthentication.
        authenticationViewModel.isAuthenticated.observe(this, ::checkAuthentication)
        authenticationViewModel.refreshAuthentication()
    }

    override fun onDestroy() {
        // Runs before super so the callback stops before the fragment is torn down; see
        // unregisterNetworkCallback for the case where none was registered.
        unregisterNetworkCallback()
        super.onDestroy()
    }


    private fun registerNetworkCallback() {
        // The system calls onAvailable right after registration if a default network already
        // exists, so on a connected device initFragment runs soon after the sign-in check.
        connectivityManager?.registerDefaultNetworkCallback(
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    Timber.d("registerNetworkCallback - onAvailable")
                    onNetworkAvailable()
                }

                override fun onLost(network: Network) {
                    Timber.d("registerNetworkCallback - onLost")
                    onNetworkLost()
                }
            }.apply {
                networkCallback = this
            }
        )
    }

    protected open fun onNetworkAvailable() {
        // Network callbacks arrive off the main thread, so view changes are posted to the UI
        // thread.
        activity?.runOnUiThread {
            showErrorBar(false)
            offlineScreenBinding?.root?.isVisible = false
            // Called on every regained connection, so initFragment must cope with running more
            // than once.
            initFragment()
        }
    }

    protected open fun onNetworkLost() {
        activity?.runOnUiThread {
            // The string is looked up through the activity, so no banner is shown once the
            // fragment is detached.
            activity?.getString(R.string.no_internet_connection_banner_title)?.let {
                showErrorBar(true, it)
            }
        }
    }

    private fun unregisterNetworkCallback() {
        try {
            // If no callback was ever registered, reading the lateinit property throws, and the
            // catch below absorbs that along with any error from the system.
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            Timber.d("unregister network callback failed")
        }
    }

    abstract fun initFragment()

    /**
     * Subclasses overriding this should keep the redirect-first order, because registering the
     * callback for a signed-out user would start loading screens that are about to close.
     */
    open fun checkAuthentication(isAuthenticated: Boolean) {
        if (!redirectIfNotAuthenticated(isAuthenticated)) {
            registerNetworkCallback()
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.logViewStart(this)
        // Only the lost case is handled here; when a connection comes back, the registered
        // callback clears the banner.
        if (!isInternetAvailable()) {
            analyticsManager.logEvent("Base fragment onResume !isInternetAvailable")
            onNetworkLost()
        }
    }

    override fun onPause() {
        super.onPause()
        analyticsManager.logViewStop(this)
    }

    /**
     * Reports a connection when the active network uses a VPN, Wi-Fi, cellular or Ethernet
     * transport; with no active network or no capabilities it returns false and logs nothing.
     * Validation of the network is not checked.
     */
    fun isInternetAvailable(): Boolean {
        var isInternetAvailable = false
        connectivityManager?.activeNetwork?.also { network ->
            connectivityManager?.getNetworkCapabilities(
                network
            )?.also { networkCapabilities ->
                isInternetAvailable = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                analyticsManager.logEvent(
                    "Base fragment isInternetAvailable", mapOf(
                        "isInternetAvailable" to isInternetAvailable
                    )
                )
            }
        }
        return isInternetAvailable
    }

    /**
     * The toolbar close button acts only when this returns true, so a subclass can return false to
     * keep the user on screen.
     */
    open fun onBackPressed(): Boolean = true

    /**
     * Returns true when it redirected, which tells checkAuthentication not to register for network
     * updates.
     */
    open fun redirectIfNotAuthenticated(isAuthenticated: Boolean): Boolean {
        if (!isAuthenticated) {
            // The pending link is flagged before the host activity is finished, so it can be
            // handled later rather than lost.
            deeplinkManager.markAppLinkAsPending()
            findNavController().navigateSafe(R.id.action_app_to_welcome_activity)
            activity?.finish()

            return true
        }
        return false
    }

    fun isFromDeepLink(): Boolean {
        // Missing arguments count as not from a deep link.
        return arguments?.containsKey(ARG_DEEP_LINK_URI) ?: false
    }

    fun getDeepLinkUri(): Uri? {
        // Any failure (no arguments, no stored intent, or a value that is not an Intent) opens a
        // chat session with the broken-link reason and returns null.
        return try {
            val intent = requireArguments().get(ARG_DEEP_LINK_URI) as Intent
            intent.data
        } catch (ex: Exception) {
            baseActivity?.startChatSession(
                origin = "Customer",
                reason = AdaReasonEnum.BrokenLinkSupport
            )
            null
        }
    }

    fun removeDeepLinkUri() {
        // Throws if the fragment has no arguments, so callers should check isFromDeepLink first.
        requireArguments().remove(ARG_DEEP_LINK_URI)
    }

    fun setUpToolbar(
        toolbar: Toolbar? = null,
        shouldSetTitle: Boolean = true,
        title: String = EMPTY_STRING,
        showLogo: Boolean = false,
        showBackArrow: Boolean = false,
        showCloseButton: Boolean = false,
        finishActivity: Boolean = false,
        statusBarStyle: StatusBarStyle = StatusBarStyle.TRANSPARENT,
        darkText: Boolean? = false,
        toolbarBackgroundColor: Int? = null
    ) {
        val baseActivity = (activity as? BaseNavActivity)
        // The status bar is styled even when no toolbar is passed; the early return below only
        // skips the toolbar work.
        baseActivity?.setUpStatusBar(statusBarStyle, darkText)
        toolbar ?: return
        val toolbarTitle = toolbar.findViewById<TextView>(R.id.title)
        if (shouldSetTitle && toolbarTitle != null) {
            toolbarTitle.text = title
            toolbarTitle.isVisible = !showLogo
        }
        toolbar.background = context?.let { ContextCompat.getDrawable(it, android.R.color.white) }
        toolbar.findViewById<View>(R.id.iv_close).isVisible = showCloseButton
        toolbar.findViewById<ImageView>(R.id.iv_close)
            .setOnClickListener {
                // Short-circuit example: with showBackArrow true, navigateUp is never tried and
                // the activity closes; with it false, navigateUp runs first, and the activity
                // closes only if that fails or finishActivity is true.
                if (onBackPressed() &&
                    (showBackArrow || !findNavController().navigateUp() || finishActivity)
                ) {
                    (activity as? BaseNavActivity)?.onClosePressed()
                }
            }

        // The settings shortcut is wired only for this locale and hidden whenever a back or close
        // button is shown.
        if (contentfulViewModel.getLocale() == "en-AU") {
            toolbar.findViewById<ImageView>(R.id.iv_settings)?.apply {
                isVisible = !showBackArrow && !showCloseButton
                setOnClickListener {
                    startActivity(Intent(requireContext(), ProfileActivity::class.java))
                }
            }
        }

        toolbar.findViewById<View>(R.id.iv_back).isVisible = showBackArrow
        toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            activity?.onBackPressed()
        }

        toolbar.findViewById<ImageView>(R.id.iv_logo)?.isVisible = showLogo
        // A given color replaces the white background set earlier.
        if (toolbarBackgroundColor != null) {
            toolbar.setBackgroundColor(toolbarBackgroundColor)
        }
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
    }

    /**
     * Returns the result of run, which is null when no banner binding is set.
     */
    open fun showErrorBar(showError: Boolean, errorMessage: String = EMPTY_STRING) =
        errorBarBinding?.run {
            if (showError) {
                // A visible no-connection banner is not replaced by another message
                val isNotSameErrorMsg = (tvErrorMessage.text != activity?.getString(R.string.no_internet_connection_banner_title))
                // With the banner visible and showing the no-connection text, a later message is
                // ignored; with any other visible text, or no visible banner, the new message
                // replaces it.
                if (!root.isVisible || (root.isVisible && isNotSameErrorMsg)) {
                    tvErrorMessage.text = errorMessage
                    root.isVisible = showError
                    // Brought to the front so it stays above views that were shown after it.
                    root.bringToFront()
                }
            } else {
                root.isVisible = showError
            }
        }

    open fun showErrorWithRetryScreen(entry: ViewBasic, onTryAgain: (() -> Unit)? = null) {
        loaderBinding?.root?.isVisible = false
        loaderNewBinding?.root?.isVisible = false
        errorBarBinding?.root?.isVisible = false

        // The button keeps its previous listener when onTryAgain is null.
        timedOutBinding?.run {
            tvTitle.text = entry.headline
            tvDescription.setRichText(entry.bodyCopyInfo)
            btnTryAgain.text = entry.cta?.firstOrNull()?.ctaText
            onTryAgain?.run {
                btnTryAgain.setOnClickListener {
                    this.invoke()
                }
            }

            root.isVisible = true
        }
    }

    /**
     * Runs in the lifecycle scope, so it is cancelled if the fragment is destroyed before the
     * steps finish; local data is cleared only after both sign-outs, and navigation comes last.
     */
    open fun logout(clearData: Boolean = false, clearCache: Boolean = false) = lifecycleScope.launch {
        AuthenticationManager.oktaLogout()
        authenticationViewModel.logout()
        authenticationViewModel.clearLocalStorage(clearData, clearCache)
        navigateToWelcomeActivity()
    }

    open fun navigateToWelcomeActivity() {
        // Chat history is flagged for reset before leaving, and the flags below clear the task so
        // Back cannot return to signed-in screens.
        storageManager.setResetChatHistory(true)
        context?.let {
            val intent = Intent(it, WelcomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    open fun showErrorOfflineScreen(entry: ViewBasic) {
        loaderBinding?.root?.isVisible = false
        loaderNewBinding?.root?.isVisible = false
        offlineScreenBinding?.run {
            // The offline layout has its own banner, which always shows the no-connection text
            // whatever the entry contains.
            errorBar.tvErrorMessage.text = activity?.getString(R.string.no_internet_connection_banner_title)

            tvTitle.text = entry.headline
            tvDescription.setRichText(entry.bodyCopyInfo)

            root.isVisible = true
        }
    }

    @Deprecated(message = "Use the method with the onRetry")
    open fun onNetworkStatusChanged(networkStatusDataClass: NetworkStatusDataClass) {
        // Passes an empty retry action, so a retry button shown by this overload does nothing when
        // tapped.
        onNetworkStatusChanged(networkStatusDataClass = networkStatusDataClass) {}
    }

    open fun onNetworkStatusChanged(
        networkStatusDataClass: NetworkStatusDataClass,
        onRetry: () -> Unit
    ) {
        // Loading and success hide every error view, timeout shows the retry screen, no connection
        // and unknown host share the offline screen, and an authentication failure logs the user
        // out.
        when (networkStatusDataClass.status) {
            NetworkStatus.LOADING -> {
                showErrorBar(showError = false)
                hideErrorTimeOut()
                hideErrorOffline()
            }
            NetworkStatus.ERROR_TIMEOUT -> {
                showErrorWithRetryScreen(
                    entry = contentfulViewModel.fetchViewBasicById("44FsFeDNJ3fYvua3mK6Im4"),
                    onTryAgain = onRetry
                )
            }
            NetworkStatus.ERROR_NO_INTERNET_CONNECTION, NetworkStatus.ERROR_UNKNOWN_HOST -> {
                showErrorOfflineScreen(
                    entry = contentfulViewModel.fetchViewBasicById("5Yt21O8AVrIK1YiU8O9ctY")
                )
            }
            NetworkStatus.ERROR_SERVICE -> {
                showErrorBar(
                    showError = true,
                    errorMessage = contentfulViewModel.fetchMicroCopy("3oBjlaz0D0VfADinDLQcuS")
                )
                showErrorWithRetryScreen(
                    entry = contentfulViewModel.fetchViewBasicById("5n9zWe4jHWzI7DOtaL652x"),
                    onTryAgain = onRetry
                )
            }
            NetworkStatus.SUCCESS -> {
                showErrorBar(false)
                hideErrorTimeOut()
                hideErrorOffline()
            }
            NetworkStatus.ERROR_AUTHENTICATION -> {
                logout()
            }
            else -> return
        }
    }

    private fun hideErrorOffline() {
        offlineScreenBinding?.root?.isVisible = false
    }

    private fun hideErrorTimeOut() {
        timedOutBinding?.root?.isVisible = false
    }

    /**
     * The timeout screen and banner are hidden along with the main view, but removeLoader only
     * brings back the main view, so those stay hidden until shown again.
     */
    protected fun showLoader() {
        loaderBinding?.root?.visibility = View.VISIBLE
        loaderNewBinding?.root?.visibility = View.VISIBLE
        mainBinding?.visibility = View.GONE
        timedOutBinding?.root?.visibility = View.GONE
        errorBarBinding?.root?.visibility = View.GONE
    }

    protected fun hideMainView() {
        mainBinding?.visibility = View.GONE
    }

    protected fun removeLoader() {
        loaderBinding?.root?.visibility = View.GONE
        loaderNewBinding?.root?.visibility = View.GONE
        mainBinding?.visibility = View.VISIBLE
    }

    /**
     * Any exception from the action opens the error dialog instead of crashing; its closing is
     * handled in onActivityResult.
     */
    protected fun makeUnsafeCall(action: () -> Unit) {
        try {
            action()
        } catch (ex: Exception) {
            startActivityForResult(
                Intent(requireContext(), ErrorDialogActivity::class.java),
                ERROR_DIALOG_REQUEST_CODE
            )
        }
    }

    fun startChatSession(
        origin: String,
        reason: AdaReasonEnum,
        extraMetaFields: HashMap<String, String>? = null,
        onCloseAlertDialogListener: OnCloseAlertDialogListener? = null,
        resetChat: Boolean? = false
    ) {
        baseActivity?.startChatSession(origin, reason, extraMetaFields, onCloseAlertDialogListener, resetChat)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ERROR_DIALOG_REQUEST_CODE) {
            // The back stack is popped whatever result the dialog returns, leaving the screen
            // where the action failed.
            findNavController().popBackStack()
        }
    }
}
