/*
 * Turns a teeth frame given relative to the mouth into screen coordinates. It first scales the
 * frame to the mouth frame's size and then shifts it by the mouth frame.
 */
package com.selberel.smile_scanning.ui

import android.graphics.RectF
import com.selberel.smile_scanning.domain.model.offsetBy
import com.selberel.smile_scanning.domain.model.scaledToSize
import com.selberel.smile_scanning.domain.model.size

/**
 * A function class that maps a (domain) teeth frame scaled for the preview of the overlay to screen coordinates.
 * This includes:
 * - scaling it to the size of the mouth frame in screen coordinates
 * - offsetting the teeth frame by the mouth frame
 */
private object ScaledTeethMapper : (RectF?) -> RectF? {

    override fun invoke(scaledTeethFrame: RectF?): RectF? {
        // Reading mouthResult once into a local means the null check and the later use see the
        // same value, which also lets the compiler smart-cast it.
        val mouthResult = mouthResult

        return when {
            // A missing mouth or teeth frame yields null. scaledToSize can also return null, in
            // which case the offset is skipped and the result is null.
            mouthResult == null || scaledTeethFrame == null -> null
            else -> scaledTeethFrame
                .scaledToSize(mouthResult.size())
                ?.offsetBy(mouthResult)
        }
    }
}
