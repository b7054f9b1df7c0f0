/*
 * Dialog base that gives subclasses a RichTextConverter, injected by Koin on first access.
 */
package com.selberel.ui.base

import androidx.fragment.app.DialogFragment
import com.selberel.data.model.contentful.base.richtext.RichTextConverter
import org.koin.android.ext.android.inject

abstract class BaseDialogFragment : DialogFragment() {

    protected val richTextConverter: RichTextConverter by inject()
}
