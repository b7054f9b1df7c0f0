/*
 * Builds the NavDirections objects for three navigation actions, each pairing an action resource
 * id with a Bundle of arguments. Callers reach them only through the companion factories, because
 * the constructor and the direction classes are private. The navigation controller then reads
 * actionId and arguments from the returned object.
 */
package com.selberel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selberel.ui.alignerscheckin.CheckInOrigin
import java.io.Serializable

class MainNavGraphDirections private constructor() {
  private data class ActionAppToWelcomeActivity(
    val fromSignOut: Boolean = true,
  ) : NavDirections {
    override val actionId: Int = R.id.action_app_to_welcome_activity

    /**
     * The Bundle is rebuilt on every read, so each caller gets its own copy. With the default,
     * fromSignOut is stored as true.
     */
    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("fromSignOut", this.fromSignOut)
        return result
      }
  }

  private data class NavigateToFirstAlignerGraph(
    val state: String = "UNKNOWN",
    val navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT,
  ) : NavDirections {
    override val actionId: Int = R.id.navigate_to_first_aligner_graph

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("state", this.state)
        // The type check runs at runtime. Parcelable wins if CheckInOrigin implements both
        // interfaces, and if it implements neither, the navigationOrigin key is left out of the
        // Bundle.
        if (Parcelable::class.java.isAssignableFrom(CheckInOrigin::class.java)) {
          result.putParcelable("navigationOrigin", this.navigationOrigin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckInOrigin::class.java)) {
          result.putSerializable("navigationOrigin", this.navigationOrigin as Serializable)
        }
        return result
      }
  }

  companion object {
    public fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections =
        ActionAppToWelcomeActivity(fromSignOut)

    public fun navigateToFirstAlignerGraph(state: String = "UNKNOWN", navigationOrigin:
        CheckInOrigin = CheckInOrigin.DEFAULT): NavDirections = NavigateToFirstAlignerGraph(state,
        navigationOrigin)

    /**
     * This action carries no arguments, so ActionOnlyNavDirections is enough and its arguments
     * Bundle is empty.
     */
    public fun navigateToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_home_fragment)
  }
}
