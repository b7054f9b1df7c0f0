/*
 * Builds the navigation requests that the progress-photos screen hands to the navigation
 * component: an action ID plus an argument Bundle for each destination. Each private data class
 * holds one action's arguments and writes them into a fresh Bundle under keys that the destination
 * reads back by name. Callers reach these classes only through the companion factories, so the
 * defaults declared there are the ones that take effect. The last three factories reuse the
 * graph-wide actions in MainNavGraphDirections.
 */
package com.selberel.ui.progress.photos

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.R
import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.ui.alignerscheckin.CheckInOrigin
import java.io.Serializable

/**
 * The constructor is private, so the class is never instantiated; only its companion functions are
 * used.
 */
class TrackProgressPhotosFragmentDirections private constructor() {
  private data class NavigateToPhotoZoomFragment(
    val photoImageUrl: String,
    val photoImageHash: String,
    val photoImageDate: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_photo_zoom_fragment

    /**
     * Each call builds a new Bundle, so a change made by the receiver does not alter this object's
     * arguments.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("photoImageUrl", this.photoImageUrl)
      result.putString("photoImageHash", this.photoImageHash)
      result.putString("photoImageDate", this.photoImageDate)
      return result
    }
  }

  private data class NavigateToPermissionFragment(
    val typePermission: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_permission_fragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("typePermission", this.typePermission)
      return result
    }
  }

  private data class ActionPhotosProgressFragmentToAlertDialogFragment(
    val contentfulData: ViewAlert,
    val closeButton: Boolean = false,
    val isCancelable: Boolean = false,
    val buttonAction: String = ""
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_photos_progress_fragment_to_alert_dialog_fragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The type check runs on every call, and Parcelable is tried first. If ViewAlert implements
      // neither interface, creating the object still succeeds, and the exception is thrown only
      // when navigation asks for the arguments.
      if (Parcelable::class.java.isAssignableFrom(ViewAlert::class.java)) {
        result.putParcelable("contentfulData", this.contentfulData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ViewAlert::class.java)) {
        result.putSerializable("contentfulData", this.contentfulData as Serializable)
      } else {
        throw UnsupportedOperationException(ViewAlert::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      // All three optional values are always written, even at their defaults of false, false and
      // "", so the destination never finds these keys missing.
      result.putBoolean("closeButton", this.closeButton)

      result.putBoolean("isCancelable", this.isCancelable)

      result.putString("buttonAction", this.buttonAction)
      return result
    }
  }

  companion object {
    /**
     * This action takes no arguments; ActionOnlyNavDirections supplies an empty Bundle.
     */
    fun navigateToTreatmentPlanProgressFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_treatment_plan_progress_fragment)

    fun navigateToPhotoZoomFragment(
      photoImageUrl: String,
      photoImageHash: String,
      photoImageDate: String
    ): NavDirections = NavigateToPhotoZoomFragment(photoImageUrl, photoImageHash, photoImageDate)

    fun navigateToPermissionFragment(typePermission: String): NavDirections =
        NavigateToPermissionFragment(typePermission)

    fun actionPhotosProgressFragmentToAlertDialogFragment(
      contentfulData: ViewAlert,
      closeButton: Boolean = false,
      isCancelable: Boolean = false,
      buttonAction: String = ""
    ): NavDirections = ActionPhotosProgressFragmentToAlertDialogFragment(contentfulData,
        closeButton, isCancelable, buttonAction)

    /**
     * Without an argument, fromSignOut is sent as true.
     */
    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

    /**
     * Omitted arguments are sent as "UNKNOWN" and CheckInOrigin.DEFAULT.
     */
    fun navigateToFirstAlignerGraph(
      state: String = "UNKNOWN",
      navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT
    ): NavDirections = MainNavGraphDirections.navigateToFirstAlignerGraph(state, navigationOrigin)

    fun navigateToHomeFragment(): NavDirections = MainNavGraphDirections.navigateToHomeFragment()
  }
}
