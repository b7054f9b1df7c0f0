/*
 * Handles the two buttons of a two-button alert dialog. The first button opens the phone dialer
 * with the support number. The second button hands control to a callback supplied by the caller.
 */
package com.selberel.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.selberel.R
import com.selberel.ui.base.TwoButtonsAlertDialogListener

class CheckInButtonsErrorImpl(
    private val supportPhoneNumber: String,
    private val buttonTwoClickImpl: OnDialogButtonTwoClickImpl,
    private val context: Context
) :
    TwoButtonsAlertDialogListener {
    /**
     * The support number is inserted into a string resource to build the dial URI; ACTION_DIAL
     * only pre-fills the dialer and does not place the call.
     */
    override fun onDialogButtonOneClick() =
        ContextCompat.startActivity(
            context,
            Intent(Intent.ACTION_DIAL).setData(
                Uri.parse(context.getString(R.string.phone_number_place_holder, supportPhoneNumber))
            ),
            null
        )

    override fun onDialogButtonTwoClick() = buttonTwoClickImpl.onDialogButtonClickTwo()
    /**
     * The owner implements this to decide what the second button does.
     */
    interface OnDialogButtonTwoClickImpl {
        fun onDialogButtonClickTwo()
    }
}
