/*
 * Builds the NavDirections objects used to leave the support screen; each one gives the Navigation
 * component an action id and an argument Bundle. Actions with no arguments wrap their id in
 * ActionOnlyNavDirections. The blog detail action wraps its BlogPost in a private data class that
 * packs it into a Bundle. The global actions forward to MainNavGraphDirections. The private
 * constructor leaves the companion factories as the only entry point.
 */
package com.selberel.ui.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selberel.MainNavGraphDirections
import com.selberel.R
import com.selberel.data.model.contentful.support.BlogPost
import com.selberel.ui.alignerscheckin.CheckInOrigin
import java.io.Serializable

class SupportFragmentDirections private constructor() {

	private data class NavigateToBlogDetailDialog(
		val blogPost: BlogPost
	) : NavDirections {
		override val actionId = R.id.navigate_to_blog_detail_dialog
		/**
		 * This is a getter, so a new Bundle is built on every read, and the post is stored under
		 * the key "blogPost".
		 */
		override val arguments: Bundle get() {
			val result = Bundle()
			// The BlogPost class is checked at runtime, and Parcelable is tried before
			// Serializable. If it is neither, the exception is thrown when arguments is read, not
			// when the directions object is created.
			if (Parcelable::class.java.isAssignableFrom(BlogPost::class.java)) {
				result.putParcelable("blogPost", this.blogPost as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(BlogPost::class.java)) {
				result.putSerializable("blogPost", this.blogPost as Serializable)
			} else {
				throw UnsupportedOperationException(BlogPost::class.java.name +
						" must implement Parcelable or Serializable or must be an Enum.")
			}
			return result
		}
	}

	companion object {
		fun navigateToAlignerGuideFragment(): NavDirections {
			return ActionOnlyNavDirections(R.id.navigate_to_aligner_guide_fragment)
		}

		fun navigateToFaqFragment(): NavDirections {
			return ActionOnlyNavDirections(R.id.navigate_to_faq_fragment)
		}

		fun navigateToBlogDetailDialog(blogPost: BlogPost): NavDirections {
			return NavigateToBlogDetailDialog(blogPost)
		}

		/**
		 * With no argument, fromSignOut is true.
		 */
		fun actionAppToWelcomeActivity(fromSignOut: Boolean = true): NavDirections {
			return MainNavGraphDirections.actionAppToWelcomeActivity(fromSignOut)
		}

		/**
		 * Callers that omit the arguments get state "UNKNOWN" and origin CheckInOrigin.DEFAULT.
		 */
		fun navigateToFirstAlignerGraph(
			state: String = "UNKNOWN",
			navigationOrigin: CheckInOrigin = CheckInOrigin.DEFAULT
		): NavDirections {
			return MainNavGraphDirections.navigateToFirstAlignerGraph(state, navigationOrigin)
		}

		fun navigateToHomeFragment(): NavDirections {
			return MainNavGraphDirections.navigateToHomeFragment()
		}
	}
}
