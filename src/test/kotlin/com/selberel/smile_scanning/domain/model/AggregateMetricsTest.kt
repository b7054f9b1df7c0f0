package com.selberel.smile_scanning.domain.model

import android.app.Application
import android.graphics.RectF
import android.util.SizeF
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.smile_scanning.domain.usecase.SmileScanUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The aggregation rules the scan's checks rest on, with the reset thresholds the scanner module hands in. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AggregateMetricsTest {
    private val input = BitmapProps(0, true, SizeF(480f, 640f), emptyMap())
    private val mouth = RectF(0.25f, 0.6f, 0.75f, 0.8f)

    private fun metrics() = AggregateMetrics(SmileScanUseCase.metricsResetThresholds, Settings())

    @Test
    fun faceSizeChangesRescaleTheStoredMouthAndJumpsResetIt() {
        // A slightly bigger face (within the thresholds): the mouth box already stored is rescaled by old/new face size.
        val growing = metrics()
        growing.updateForFace(RectF(0.2f, 0.2f, 0.6f, 0.6f))
        growing.updateForMouth(mouth, input, null, 1f)
        growing.updateForFace(RectF(0.2f, 0.2f, 0.61f, 0.61f))
        val factor = 0.4f / 0.41f
        assertEquals(mouth.scaledByFactor(SizeF(factor, factor)), growing.snapshot().relativeMouthBoundingBox)

        // The face moves by more than the origin threshold: face and mouth boxes start again.
        val moving = metrics()
        moving.updateForFace(RectF(0.2f, 0.2f, 0.6f, 0.6f))
        moving.updateForMouth(mouth, input, null, 1f)
        moving.updateForFace(RectF(0.3f, 0.2f, 0.7f, 0.6f))
        assertNull(moving.snapshot().relativeMouthBoundingBox)
        assertEquals(RectF(0.3f, 0.2f, 0.7f, 0.6f), moving.snapshot().faceBoundingBox)

        // The mouth box grows by more than its size threshold: only the new box counts.
        val opening = metrics()
        opening.updateForMouth(mouth, input, null, 1f)
        val open = RectF(0.25f, 0.6f, 0.75f, 0.9f)
        opening.updateForMouth(open, input, null, 1f)
        assertEquals(open, opening.snapshot().relativeMouthBoundingBox)
    }
}
