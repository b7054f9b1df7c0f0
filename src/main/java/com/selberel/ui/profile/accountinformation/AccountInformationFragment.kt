/*
 * Shows the signed-in user's account details and lets them ask to change them. Text comes from the
 * view model's content, and the values come from the profile model passed in the navigation
 * arguments. On each resume, initFragment observes the content and then requests it, and setUpUI
 * fills the screen once it arrives. Each edit button shows an alert dialog the first time, or acts
 * directly once the alert has been seen. A dialog result posted under "BUTTON_ACTION" runs the
 * same onDialogButtonClick path: the web view for account edits, a chat session for personal
 * edits.
 */
package com.selberel.ui.profile.accountinformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selberel.R
import com.selberel.data.model.contentful.ContentfulLocaleEnum
import com.selberel.data.model.contentful.profile.ScreenProfileTab
import com.selberel.databinding.AccountInformationFragmentBinding
import com.selberel.ui.base.AlertDialogFragment
import com.selberel.ui.base.BaseFragment
import com.selberel.ui.shared.chatbot.AdaReasonEnum
import com.selberel.utils.DateUtils
import com.selberel.utils.copyInfo
import com.selberel.utils.navigateSafe
import com.selberel.utils.setRichText
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountInformationFragment : BaseFragment(), AlertDialogFragment.AlertDialogListener {
    private lateinit var binding: AccountInformationFragmentBinding
    private val args: AccountInformationFragmentArgs by navArgs()
    private val accountInfoViewModel: AccountInformationViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccountInformationFragmentBinding.inflate(inflater, container, false)
        // Ties data-binding updates to the view lifecycle rather than the fragment's, so bound
        // observers stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any value set under "BUTTON_ACTION" on this entry's saved state handle is cleared and
        // triggers the edit action, and the value itself is ignored. Observing with
        // viewLifecycleOwner drops the observer with the view.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        savedStateHandle?.getLiveData<String>("BUTTON_ACTION")
            ?.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                savedStateHandle?.set<String>("BUTTON_ACTION", null)
                onDialogButtonClick()
            }
    }

    override fun onResume() {
        // Gives the error bar to the base class before its onResume runs, and then reloads content
        // on every resume.
        errorBarBinding = binding.errorBar
        super.onResume()
        initFragment()
    }

    companion object {
        fun newInstance() = AccountInformationFragment()
        /**
         * The positions below index into content.microCopy, so that list needs at least nine
         * entries (positions 0 to 8). Otherwise setUpUI throws IndexOutOfBoundsException.
         */
        private const val SECOND_CTA = 1
        private const val PERSONAL_INFO_MICRO_COPY_POS = 0
        private const val NAME_MICRO_COPY_POS = 1
        private const val BIRTHDAY_MICRO_COPY_POS = 2
        private const val EMAIL_MICRO_COPY_POS = 3
        private const val ACCOUNT_INFORMATION_MICRO_COPY_POS = 4
        private const val PHONE_NUMBER_LABEL_MICRO_COPY_POS = 5
        private const val SHIPPING_ADDRESS_MICRO_COPY_POS = 6
        private const val BILLING_ADDRESS_MICRO_COPY_POS = 7
        private const val PAYMENT_METHOD_MICRO_COPY_POS = 8
    }

    override fun initFragment() {
        // The observer is registered before the request so the emitted content reaches setUpUI. It
        // is bound to the fragment lifecycle, not the view lifecycle.
        accountInfoViewModel.contentLiveData.observe(this, this::setUpUI)
        accountInfoViewModel.getContentFromContentful()
    }

    private fun setUpUI(content: ScreenProfileTab) {
        // Reveals the content and hides the loader only once content exists, so the loader stays
        // visible until the first emission.
        binding.svAccountInfo.visibility = View.VISIBLE
        binding.loader.root.visibility = View.GONE

        content.title?.let {
            setUpToolbar(binding.toolbar.smileToolbar, title = it, showBackArrow = true)
        }

        val userProfileModel = args.userProfileModel

        // With a null microCopy the whole block is skipped and all labels and values keep their
        // inflated state. The buttons and chat card below are still wired.
        content.microCopy?.let { microCopyList ->
            //Personal Information
            binding.accountInformationFragmentTvPersonalTitle.text = microCopyList[PERSONAL_INFO_MICRO_COPY_POS].copy
            binding.cvName.tvLabel.text = microCopyList[NAME_MICRO_COPY_POS].copy
            // A missing first or last name becomes an empty string, so the format never prints
            // "null".
            binding.cvName.tvValue.text = activity?.getString(R.string.account_information_full_name, userProfileModel?.firstName ?: "", userProfileModel?.lastName ?: "")
            binding.cvName.clContainer.setBackgroundResource(R.drawable.border_top_bottom)
            binding.cvBirthday.tvLabel.text = microCopyList[BIRTHDAY_MICRO_COPY_POS].copy
            // Parses the ISO date of birth and formats it as month and day for the current content
            // locale.
            binding.cvBirthday.tvValue.text = DateUtils.getMonthDayFormat(DateUtils.isoStringToDate(userProfileModel?.dateOfBirth), contentfulViewModel.getLocale())
            binding.cvEmail.tvLabel.text = microCopyList[EMAIL_MICRO_COPY_POS].copy
            binding.cvEmail.tvValue.text = userProfileModel?.emailAddress
            binding.cvEmail.clContainer.setBackgroundResource(R.drawable.border_top_bottom)

            //Account Information
            binding.accountInformationFragmentTvAccountInformationTitle.text = microCopyList[ACCOUNT_INFORMATION_MICRO_COPY_POS].copy
            binding.accountInformationFragmentTvPhoneLabel.text = microCopyList[PHONE_NUMBER_LABEL_MICRO_COPY_POS].copy
            // The phone number goes in the label slot with caption styling, and the value slot is
            // cleared so the row shows a single line.
            binding.cvPhone.tvLabel.text = userProfileModel?.phoneNumber
            binding.cvPhone.tvLabel.setTextAppearance(R.style.AppTheme_TextCaptionGrey)
            binding.cvPhone.tvValue.text = ""
            binding.cvPhone.clContainer.setBackgroundResource(R.drawable.border_top_bottom)
            binding.accountInformationFragmentTvShippingAddressLabel.text = microCopyList[SHIPPING_ADDRESS_MICRO_COPY_POS].copy
            binding.accountInformationFragmentTvBillingAddressLabel.text = microCopyList[BILLING_ADDRESS_MICRO_COPY_POS].copy

            // UK locale shows postcode and country on their own lines with a fixed "GB" country.
            // Other locales fold city, region code and postcode into one formatted city line.
            // Missing parts become "" in both cases.
            if(contentfulViewModel.getLocale() == ContentfulLocaleEnum.EN_GB.localeKey) {
                binding.cvShippingAddress.tvShippingAddressPostcode.visibility = View.VISIBLE
                binding.cvShippingAddress.tvShippingAddressCountry.visibility = View.VISIBLE

                binding.cvBillingAddress.tvShippingAddressPostcode.visibility = View.VISIBLE
                binding.cvBillingAddress.tvShippingAddressCountry.visibility = View.VISIBLE

                binding.cvShippingAddress.tvShippingAddressName.text = userProfileModel?.shippingAddressFullName
                binding.cvShippingAddress.tvShippingAddressStreet.text = userProfileModel?.shippingAddressStreet1
                binding.cvShippingAddress.tvShippingAddressCity.text = userProfileModel?.shippingAddressLocality ?: ""
                binding.cvShippingAddress.tvShippingAddressPostcode.text = userProfileModel?.shippingAddressPostalCode ?: ""
                binding.cvShippingAddress.tvShippingAddressCountry.text = "GB"

                binding.cvBillingAddress.tvShippingAddressName.text = userProfileModel?.shippingAddressFullName
                binding.cvBillingAddress.tvShippingAddressStreet.text = userProfileModel?.shippingAddressStreet1
                binding.cvBillingAddress.tvShippingAddressCity.text = userProfileModel?.billingAddressLocality ?: ""
                binding.cvBillingAddress.tvShippingAddressPostcode.text = userProfileModel?.billingAddressPostalCode ?: ""
                binding.cvBillingAddress.tvShippingAddressCountry.text = "GB"
            } else {
                binding.cvShippingAddress.tvShippingAddressPostcode.visibility = View.GONE
                binding.cvBillingAddress.tvShippingAddressCountry.visibility = View.GONE

                binding.cvShippingAddress.tvShippingAddressName.text = userProfileModel?.shippingAddressFullName
                binding.cvShippingAddress.tvShippingAddressStreet.text = userProfileModel?.shippingAddressStreet1

                val shippingCityLocal = userProfileModel?.shippingAddressLocality ?: ""
                val shippingAddressRegionCodeLocal = userProfileModel?.shippingAddressRegionCode ?: ""
                val shippingPostCodeLocal = userProfileModel?.shippingAddressPostalCode ?: ""
                // For example, locality "Austin", region "TX" and postcode "78701" are passed in
                // that order to the city format string.
                binding.cvShippingAddress.tvShippingAddressCity.text = activity?.getString(R.string.account_information_shipping_address_city, shippingCityLocal, shippingAddressRegionCodeLocal, shippingPostCodeLocal)

                binding.cvBillingAddress.tvShippingAddressName.text = userProfileModel?.shippingAddressFullName
                binding.cvBillingAddress.tvShippingAddressStreet.text = userProfileModel?.shippingAddressStreet1

                val billingCityLocal = userProfileModel?.billingAddressLocality ?: ""
                val billingAddressRegionCodeLocal = userProfileModel?.billingAddressRegionCode ?: ""
                val billingPostCodeLocal = userProfileModel?.billingAddressPostalCode ?: ""
                binding.cvBillingAddress.tvShippingAddressCity.text = activity?.getString(R.string.account_information_billing_address_city, billingCityLocal, billingAddressRegionCodeLocal, billingPostCodeLocal)
            }

            binding.cvShippingAddress.clContainer.setBackgroundResource(R.drawable.border_top_bottom)
            binding.cvBillingAddress.clContainer.setBackgroundResource(R.drawable.border_top_bottom)

            //Billing Address
            binding.accountInformationFragmentTvBillingAddressLabel.text = microCopyList[BILLING_ADDRESS_MICRO_COPY_POS].copy
            binding.cvBillingAddress.tvShippingAddressName.text = userProfileModel?.shippingAddressFullName
            binding.cvBillingAddress.tvShippingAddressStreet.text = userProfileModel?.shippingAddressStreet1

            val billingAddressCity = userProfileModel?.billingAddressLocality ?: ""
            val billingAddressRegion = userProfileModel?.billingAddressRegionCode ?: ""
            val billingAddressPostalCode = userProfileModel?.billingAddressPostalCode ?: ""
            binding.cvBillingAddress.tvShippingAddressCity.text = activity?.getString(R.string.account_information_billing_address_city, billingAddressCity, billingAddressRegion, billingAddressPostalCode)
            binding.cvBillingAddress.clContainer.setBackgroundResource(R.drawable.border_top_bottom)

            //Payment method
            binding.accountInformationFragmentTvPaymentMethodLabel.text = microCopyList[PAYMENT_METHOD_MICRO_COPY_POS].copy
            binding.cvPaymentMethod.tvLabel.text = userProfileModel?.paymentMethodType
            // A missing identifier is formatted as an empty string, not null.
            val secureId = userProfileModel?.paymentMethodSecureIdentifier ?: ""
            binding.cvPaymentMethod.tvValue.text =
                activity?.getString(R.string.account_information_paying_method_secure_identifier, secureId)
            binding.cvPaymentMethod.clContainer.setBackgroundResource(R.drawable.border_top_bottom)
        }

        binding.accountInformationFragmentBtnEditAccountInformation.setOnClickListener {
            // Each button passes its own preference key, content entry id and alert kind. This
            // keeps the seen-once state separate for the two edit flows.
            setUpEditInformationButtonsOnClickListener(
                "EDIT_PROFILE_ACCOUNT_INFORMATION_ALERT_DISPLAYED",
                "FarAcVxTVfCTk1tkUMNaQ",
                EditInformationAlertDisplayed.EDIT_ACCOUNT_INFORMATION
            )

        }

        binding.accountInformationFragmentBtnEditPersonalInformation.setOnClickListener {
            setUpEditInformationButtonsOnClickListener(
                "EDIT_PROFILE_PERSONAL_INFORMATION_ALERT_DISPLAYED",
                "2zZbLsOt3y1zPXyicmKee5",
                EditInformationAlertDisplayed.EDIT_PERSONAL_INFORMATION
            )
        }

        // A null miniCard or cta leaves the button text null, but the click listener is still set.
        binding.supportChatMiniCard.tvLaunchChat.setRichText(content.miniCard.copyInfo)
        binding.supportChatMiniCard.btnLaunchSupportChat.text = content.miniCard?.cta?.ctaText
        binding.supportChatMiniCard.btnLaunchSupportChat.setOnClickListener {
            startChatSession("Customer", AdaReasonEnum.AccountInfoUpdate)
        }
    }

    /**
     * Shows the edit alert at most once per preference key. The first tap marks it displayed
     * before navigating, so later taps go straight to onDialogButtonClick.
     */
    private fun setUpEditInformationButtonsOnClickListener(
        alertStateSharedPreference: String,
        entryId: String,
        editInformationAlertDisplayed: EditInformationAlertDisplayed
    ) {
        if (accountInfoViewModel.getAlertState(
                alertStateSharedPreference,
                editInformationAlertDisplayed
            )
        ) {
            // Skips the dialog. The action still depends on alertDisplayedLiveData, not on which
            // button called this method.
            onDialogButtonClick()
        } else {
            accountInfoViewModel.setAlertStateAsDisplayed(alertStateSharedPreference)
            // Fetches the dialog content for the given entry id and passes it, with a true flag,
            // as arguments to the alert dialog destination.
            val alertDialog = accountInfoViewModel.getEditInformationAlertFromContentful(entryId) ?: return
            findNavController().navigateSafe(
                AccountInformationFragmentDirections.actionAccountInfoToAlertDialogFragment(
                    alertDialog,
                    true
                )
            )
        }
    }

    /**
     * Loads the settings page into the embedded web view on this screen instead of navigating to
     * another destination.
     */
    private fun navigateToEditAccountInformationWebView() {
        binding.wvEditAccountInfo.loadUrl("https://portal.example/patient-portal/settings")
    }

    override fun onDialogButtonClick() {
        // `when` is used as a statement, so a null or unmatched alertDisplayedLiveData value does
        // nothing. Both button taps and dialog results end here.
        when (accountInfoViewModel.alertDisplayedLiveData.value) {
            EditInformationAlertDisplayed.EDIT_ACCOUNT_INFORMATION -> {
                navigateToEditAccountInformationWebView()
            }
            EditInformationAlertDisplayed.EDIT_PERSONAL_INFORMATION -> {
                // Personal details are changed through a support chat with a personal-info reason.
                // The mini card's chat button uses the account-info reason instead.
                startChatSession("Customer", AdaReasonEnum.PersonalInfoUpdate)
            }
            null -> {}
        }
    }
}
