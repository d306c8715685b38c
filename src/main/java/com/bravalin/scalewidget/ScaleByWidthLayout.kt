/*
 * FrameLayout that sizes itself from its width: the width comes from the parent spec, and height =
 * (width − additionalWidth) × ratio + additionalHeight. Both are passed to FrameLayout as EXACTLY,
 * so children measure against that fixed box. ratio is height per width and is set only from XML
 * attributes at construction, since this class has no setter.
 */
package com.bravalin.scalewidget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bravalin.utils.R
import kotlin.math.roundToInt

class ScaleByWidthLayout : FrameLayout {
    private var ratio = 1f
    private var addWidth = 0
    private var addHeight = 0

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        ratio = DEFAULT_HEIGHT_BY_WIDTH
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                    attrs, R.styleable.AutoHeightByWidth, defStyle, 0
            )
            val heightWeight = a.getInteger(R.styleable.AutoHeightByWidth_heightWeight, 0)
            val widthWeight = a.getInteger(R.styleable.AutoHeightByWidth_widthWeight, 0)
            addWidth = a.getDimension(R.styleable.AutoHeightByWidth_additionalWidth, 0f).roundToInt()
            addHeight = a.getDimension(R.styleable.AutoHeightByWidth_additionalHeight, 0f).roundToInt()
            // Both weights must be nonzero; otherwise the default of 1 stays unless heightByWidth
            // is given.
            if (heightWeight != 0 && widthWeight != 0) ratio = heightWeight.toFloat() / widthWeight
            ratio = a.getFloat(R.styleable.AutoHeightByWidth_heightByWidth, ratio)
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Math.round on a Float returns an Int and gives 0 for NaN instead of throwing. Example:
        // width 720, additionalWidth 20, ratio 0.5, additionalHeight 10 gives 700 × 0.5 + 10 =
        // 360.
        val height = Math.round((widthSize - addWidth) * ratio + addHeight)
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    companion object {
        private const val DEFAULT_HEIGHT_BY_WIDTH = 1f
    }
}
