/*
 * Launches SmileScanningActivity with the user's identity packed into two string extras, and hands
 * the activity's raw result code back to the caller.
 */
package com.selberel.smile_scanning

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.selberel.smile_scanning.domain.UserIdentity
import com.selberel.smile_scanning.domain.toIdentityEnum

class SmileScanningActivityContract: ActivityResultContract<UserIdentity, Int>() {
    override fun createIntent(context: Context, input: UserIdentity): Intent {
        val scanTestIntent = Intent(context, SmileScanningActivity::class.java)
        // The identity type travels as the enum constant's name, so the receiver must look it up
        // by name.
        scanTestIntent.putExtra("USER_IDENTITY_TYPE", input.toIdentityEnum().name)
        scanTestIntent.putExtra("USER_IDENTITY_VALUE", input.value)
        return scanTestIntent
    }

    /**
     * Any returned Intent is ignored and only resultCode reaches the caller.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
}
