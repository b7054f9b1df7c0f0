/*
 * Data-binding adapters that push bound values onto views: images through ImageUtils or Glide,
 * list data into adapters, progress values, toggle styling, radio options, visibility and Compose
 * rich text. Most adapters return early or skip work on null, so a missing value leaves the view
 * as it was.
 */
package com.selberel.utils

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.SeekBar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.selberel.R
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.ui.home.CustomProgressBar
import com.selberel.ui.progress.photos.TrackProgressPhotosUiState.PhotoViewItem.ImageItemPhoto
import com.selberel.ui.smilecheckin.shared.RadioButtonOption
import com.selberel.utils.providers.TextInfo

@BindingAdapter("app:imageUrl")
fun ImageView.loadImage(url: String?) {
    // Only an empty string returns early, so a null url still reaches ImageUtils.loadImage.
    if (url?.isEmpty() == true) return
    ImageUtils.loadImage(url, this, context)
}

@BindingAdapter("imageBitmap")
fun ImageView.setBitmap(bitmap: Bitmap?) {
    if (bitmap == null) return
    setImageBitmap(bitmap)
}

@BindingAdapter("iconToolbar")
fun ImageView.loadIconToolbar(id: Int) {
    setImageResource(id)
}

@BindingAdapter("imgUrl")
fun ImageView.loadImage(imageItemPhoto: ImageItemPhoto?) {
    // Only an empty url stops here, so a null item or a null url is still passed to Glide.
    val isImageEmpty = imageItemPhoto?.url?.isEmpty() == true
    if (isImageEmpty) return

    transitionName = imageItemPhoto?.hash

    Glide.with(this)
        .load(imageItemPhoto?.url)
        .centerCrop()
        .into(this)
}

fun ImageView.loadImageGlideExt(url: String, placeholder: ColorDrawable) {
    Glide.with(this)
        .load(url)
        .centerCrop()
        .placeholder(placeholder)
        .into(this)
}

@BindingAdapter("app:enableTouch")
fun SeekBar.enableTouch(enable: Boolean?) {
    // Consume all touches so the user cannot drag the seek bar
    if (enable != true) setOnTouchListener { _, _ -> true } else setOnTouchListener(null)
}

@BindingAdapter("app:items")
fun <T> RecyclerView.setItems(items: List<T>?) {
    // The safe cast means that a RecyclerView whose adapter is not a ListAdapter ignores the list
    // without an error.
    if (items != null) (adapter as? ListAdapter<T, *>)?.submitList(items)
}

@BindingAdapter("app:items")
fun <T> AutoCompleteTextView.setItems(items: List<T>?) {
    if (items != null) {
        // A new ArrayAdapter is built on every binding instead of updating the existing one.
        setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, items))
    }
}

@BindingAdapter("app:flashImage")
fun ImageView.setFlashImage(isFlashOn: Boolean) {
    setImageResource(if (isFlashOn) R.drawable.ic_flash_on else R.drawable.ic_flash_off)
}

@BindingAdapter("app:progressCurrent")
fun CustomProgressBar.progressCurrent(progress: Int?) {
    // A null value leaves the current progress unchanged, and the same holds for max below.
    progress?.let {
        setProgress(it)
    }
}

@BindingAdapter("app:progressMax")
fun CustomProgressBar.progressMax(max: Int?) {
    max?.let {
        setMax(it)
    }
}

@BindingAdapter("app:progressToggleSelection")
fun Button.progressToggleSelection(isSelected: Boolean?) {
    if (isSelected.orFalse()) {
        background = ContextCompat.getDrawable(context, R.drawable.primary_filled_button_background)
        setTextColor(ContextCompat.getColor(context, android.R.color.white))
    } else {
        // Unselected buttons lose their background entirely instead of getting a second drawable.
        background = null
        setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
    }
}

@BindingAdapter("app:sciRadioOption")
fun RadioButton.sciRadioOption(option: RadioButtonOption?) {
    if (option == null) {
        // A null option hides the button, and a later non-null option shows it again.
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        text = option.text

        // onSelected runs only when the button becomes checked, never when it is unchecked.
        setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                option.onSelected()
            }
        }
    }
}

@BindingAdapter("app:richText")
fun ComposeView.setRichText(textInfo: TextInfo?) {
    if (textInfo == null) return

    // The composition is disposed when the view tree's lifecycle owner is destroyed, not when the
    // view detaches.
    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

    setContent {
        ContentfulRichText(
            textInfo,
            Modifier.fillMaxWidth()
        )
    }
}

@BindingAdapter("app:isVisible")
fun View.isViewVisible(flag: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also takes no layout space.
    visibility = if (flag) View.VISIBLE else View.GONE
}
