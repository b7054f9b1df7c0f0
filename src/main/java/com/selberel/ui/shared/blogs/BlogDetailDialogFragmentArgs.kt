/*
 * Carries the one required blog post argument to the blog detail dialog, stored under the key
 * "blogPost" in a Bundle or a SavedStateHandle. At run time, each conversion checks whether
 * BlogPost is Parcelable or Serializable and stores it that way, throwing if it is neither. The
 * readers also reject a missing key or a null value, so an instance built from them always holds a
 * non-null post.
 */
package com.selberel.ui.shared.blogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selberel.data.model.contentful.support.BlogPost
import java.io.Serializable

public data class BlogDetailDialogFragmentArgs(
  public val blogPost: BlogPost
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is always written
    // with putParcelable.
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

  /**
   * This serves callers that pass arguments through a SavedStateHandle instead of a Bundle, with
   * the same key and the same type checks as toBundle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BlogPost::class.java)) {
      result.set("blogPost", this.blogPost as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BlogPost::class.java)) {
      result.set("blogPost", this.blogPost as Serializable)
    } else {
      throw UnsupportedOperationException(BlogPost::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): BlogDetailDialogFragmentArgs {
      // The class loader is set so that a parceled BlogPost can be rebuilt with this app's classes
      // when it is read.
      bundle.setClassLoader(BlogDetailDialogFragmentArgs::class.java.classLoader)
      val __blogPost : BlogPost?
      if (bundle.containsKey("blogPost")) {
        if (Parcelable::class.java.isAssignableFrom(BlogPost::class.java) ||
            Serializable::class.java.isAssignableFrom(BlogPost::class.java)) {
          // One get call covers both storage forms. The cast to BlogPost? throws if a value of
          // another type was stored under the key.
          __blogPost = bundle.get("blogPost") as BlogPost?
        } else {
          throw UnsupportedOperationException(BlogPost::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__blogPost == null) {
          throw IllegalArgumentException("Argument \"blogPost\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"blogPost\" is missing and does not have an android:defaultValue")
      }
      return BlogDetailDialogFragmentArgs(__blogPost)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        BlogDetailDialogFragmentArgs {
      // This mirrors fromBundle but reads from a SavedStateHandle, with the same checks for a
      // missing key and a null value.
      val __blogPost : BlogPost?
      if (savedStateHandle.contains("blogPost")) {
        if (Parcelable::class.java.isAssignableFrom(BlogPost::class.java) ||
            Serializable::class.java.isAssignableFrom(BlogPost::class.java)) {
          __blogPost = savedStateHandle.get<BlogPost?>("blogPost")
        } else {
          throw UnsupportedOperationException(BlogPost::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__blogPost == null) {
          throw IllegalArgumentException("Argument \"blogPost\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"blogPost\" is missing and does not have an android:defaultValue")
      }
      return BlogDetailDialogFragmentArgs(__blogPost)
    }
  }
}
