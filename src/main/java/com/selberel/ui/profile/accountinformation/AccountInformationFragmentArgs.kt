/*
 * Carries the optional User handed to the account information screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "userProfileModel". The to-methods check at runtime
 * whether the User class implements Parcelable or Serializable and write the user through the
 * matching call. The from-methods read the value back from the same key. A missing key and a
 * stored null both give args whose user is null, so an absent profile survives a round trip.
 */
package com.selberel.ui.profile.accountinformation

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selberel.data.model.local.User
import java.io.Serializable

data class AccountInformationFragmentArgs(
    val userProfileModel: User? = null,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a User implementing both interfaces is stored as
        // Parcelable; if User implements neither, nothing is written and the bundle comes back
        // without the key.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
            result.putParcelable("userProfileModel", this.userProfileModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
            result.putSerializable("userProfileModel", this.userProfileModel as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
            result.set("userProfileModel", this.userProfileModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
            result.set("userProfileModel", this.userProfileModel as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountInformationFragmentArgs {
            // Setting the class loader before reading lets the bundle unmarshal a Parcelable User
            // using this app's classes.
            bundle.classLoader = AccountInformationFragmentArgs::class.java.classLoader
            val __userProfileModel : User?
            if (bundle.containsKey("userProfileModel")) {
                if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
                        Serializable::class.java.isAssignableFrom(User::class.java)) {
                    __userProfileModel = bundle.get("userProfileModel") as User?
                } else {
                    // Reached only when the key is present but User implements neither Parcelable
                    // nor Serializable.
                    throw UnsupportedOperationException(User::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __userProfileModel = null
            }
            return AccountInformationFragmentArgs(__userProfileModel)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AccountInformationFragmentArgs {
            val __userProfileModel : User?
            if (savedStateHandle.contains("userProfileModel")) {
                if (Parcelable::class.java.isAssignableFrom(User::class.java) ||
                        Serializable::class.java.isAssignableFrom(User::class.java)) {
                    __userProfileModel = savedStateHandle.get<User?>("userProfileModel")
                } else {
                    throw UnsupportedOperationException(User::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __userProfileModel = null
            }
            return AccountInformationFragmentArgs(__userProfileModel)
        }
    }
}
