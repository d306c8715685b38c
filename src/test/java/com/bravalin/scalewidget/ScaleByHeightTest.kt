/*
 * Measures each height-driven widget at a fixed exact height with an unconstrained width, and
 * compares the measured (width, height) pair with the ratio it was set to.
 */
package com.bravalin.scalewidget

import android.view.View
import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The height-driven widgets: a ratio set as width and height gives that width for the height. */
@RunWith(RobolectricTestRunner::class)
class ScaleByHeightTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The height is fixed at exactly the given value and the width is UNSPECIFIED, so the reported
     * width can only come from the widget's ratio; the result is (width, height).
     */
    private fun measuredAt(view: View, height: Int): Pair<Int, Int> {
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        return view.measuredWidth to view.measuredHeight
    }

    @Test
    fun layoutSetTo16By9Is16By9() {
        // With 16:9 at a height of 900, the expected width is 900 × 16 / 9 = 1600.
        val layout = ScaleByHeightLayout(app).apply { setRatio(16, 9) }
        assertEquals(1600 to 900, measuredAt(layout, 900))
    }

    @Test
    fun imageViewSetTo16By9Is16By9() {
        val image = ScaleByHeightImageView(app).apply { setRatio(16, 9) }
        assertEquals(1600 to 900, measuredAt(image, 900))
    }
}
