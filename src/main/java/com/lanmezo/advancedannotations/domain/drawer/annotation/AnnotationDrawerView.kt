/*
 * Exposes the parent ViewGroup of a drawer view to callers.
 */
package com.lanmezo.advancedannotations.domain.drawer.annotation

import android.view.ViewGroup

interface AnnotationDrawerView {

    fun getParentView(): ViewGroup
}
