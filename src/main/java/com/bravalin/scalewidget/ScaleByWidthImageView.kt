/*
 * Image view that takes its width from the parent's offered width and derives its height: height =
 * (width − additionalWidth) × ratio + additionalHeight, where ratio is height per width. ratio
 * comes from the XML weights or heightByWidth and is used without inversion, and setRatio can
 * change it. Both sizes go to the superclass as EXACTLY, so the incoming height spec is ignored.
 */
package com.bravalin.scalewidget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bravalin.utils.R
import kotlin.math.roundToInt

class ScaleByWidthImageView : AppCompatImageView {
    /**
     * Replaced by init with the default of 1 before any measure.
     */
    private var ratio = 0f
    private var addWidth = 0
    private var addHeight = 0

    fun setRatio(ratio: Float) {
        this.ratio = ratio
    }

    /**
     * Height over width, so setRatio(1600, 900) gives 0.5625.
     */
    fun setRatio(width: Int, height: Int) {
        ratio = height.toFloat() / width
    }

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
            // Only widthWeight is checked, so a heightWeight of 0 with widthWeight set gives ratio
            // 0 and a height equal to additionalHeight.
            if (widthWeight != 0) ratio = heightWeight.toFloat() / widthWeight
            // An explicit heightByWidth overrides the weights.
            ratio = a.getFloat(R.styleable.AutoHeightByWidth_heightByWidth, ratio)
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Example: width 1080, no additions, ratio 0.5625 gives 607.5, which rounds to 608.
        val height = ((widthSize - addWidth) * ratio + addHeight).roundToInt()
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    companion object {
        private const val DEFAULT_HEIGHT_BY_WIDTH = 1f
    }
}
