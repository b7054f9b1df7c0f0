/*
 * Holds a category title and whether that category is currently selected.
 */
package com.selberel.ui.support.faq

import com.selberel.utils.providers.TextInfo

data class FaqSelectableCategory(val title: TextInfo, val isSelected: Boolean)
