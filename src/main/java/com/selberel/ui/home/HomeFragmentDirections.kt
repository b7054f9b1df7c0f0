/*
 * Builds the navigation actions the home screen can start, each one pairing a destination action
 * id with a Bundle of arguments. Callers use only the companion factories. The private data
 * classes keep the arguments and turn them into a Bundle when the navigation component reads
 * arguments. An object argument is stored as Parcelable when its type implements that, or else
 * as Serializable.
 */
package com.selberel.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.R
import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.data.model.contentful.support.BlogPost
import com.selberel.ui.alignerscheckin.CheckInOrigin
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, so every route goes through the
 * companion object.
 */
class HomeFragmentDirections private constructor() {
  /**
   * Because this is a data class, two actions with equal state and origin compare equal.
   */
  private data class NavigateToFirstAlignerGraph(
    val state: String = "UNKNOWN",
    val navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_first_aligner_graph

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("state", this.state)
      // The type check runs at call time. If CheckInOrigin is neither Parcelable nor Serializable,
      // the navigationOrigin key is left out of the Bundle and no exception is thrown, unlike the
      // blog and alert actions.
      if (Parcelable::class.java.isAssignableFrom(CheckInOrigin::class.java)) {
        result.putParcelable("navigationOrigin", this.navigationOrigin as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CheckInOrigin::class.java)) {
        result.putSerializable("navigationOrigin", this.navigationOrigin as Serializable)
      }
      return result
    }
  }

  private data class NavigateToBlogDetailDialog(
    val blogPost: BlogPost
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_blog_detail_dialog

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(BlogPost::class.java)) {
        result.putParcelable("blogPost", this.blogPost as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BlogPost::class.java)) {
        result.putSerializable("blogPost", this.blogPost as Serializable)
      } else {
        // This branch is reached only when BlogPost implements neither interface, so navigating
        // with such a type fails here instead of passing an unreadable Bundle.
        throw UnsupportedOperationException("${BlogPost::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  private data class NavigateToTimedOutAlertDialog(
    val contentfulData: ViewAlert,
    val closeButton: Boolean = false,
    val isCancelable: Boolean = false,
    val buttonAction: String = ""
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigate_to_timed_out_alert_dialog

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ViewAlert::class.java)) {
        result.putParcelable("contentfulData", this.contentfulData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ViewAlert::class.java)) {
        result.putSerializable("contentfulData", this.contentfulData as Serializable)
      } else {
        throw UnsupportedOperationException("${ViewAlert::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      // The Bundle keys repeat the property names, which the receiving destination reads its
      // arguments by.
      result.putBoolean("closeButton", this.closeButton)
      result.putBoolean("isCancelable", this.isCancelable)
      result.putString("buttonAction", this.buttonAction)
      return result
    }
  }

  companion object {
    /**
     * These defaults match the data class defaults, so a call with no arguments gives "UNKNOWN"
     * and CheckInOrigin.DEFAULT.
     */
    fun navigateToFirstAlignerGraph(state: String = "UNKNOWN",
        navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT): NavDirections =
        NavigateToFirstAlignerGraph(state, navigationOrigin)

    /**
     * This action takes no arguments, so the plain ActionOnlyNavDirections is enough and its
     * Bundle is empty.
     */
    fun navigateFromHomeToProgressScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_from_home_to_progress_screen)

    fun navigateToBlogDetailDialog(blogPost: BlogPost): NavDirections =
        NavigateToBlogDetailDialog(blogPost)

    fun navigateToTimedOutAlertDialog(
      contentfulData: ViewAlert,
      closeButton: Boolean = false,
      isCancelable: Boolean = false,
      buttonAction: String = ""
    ): NavDirections = NavigateToTimedOutAlertDialog(contentfulData, closeButton, isCancelable,
        buttonAction)

    /**
     * This factory and the next one hand off to the shared main graph directions. fromSignOut
     * defaults to true.
     */
    fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)

    fun navigateToHomeFragment(): NavDirections =
        MainNavGraphDirections.navigateToHomeFragment()
  }
}
