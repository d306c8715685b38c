/*
 * Image view that takes its height from the parent's offered height and derives its width from it:
 * width = (height − additionalHeight) × ratio + additionalWidth. Here ratio is width per unit of
 * height. init sets it from the XML weights or from heightByWidth, and setRatio can replace it
 * before the next measure. Both sizes are passed to the superclass as EXACTLY, so the incoming
 * width spec is ignored.
 */
package com.bravalin.scalewidget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bravalin.utils.R
import kotlin.math.roundToInt

class ScaleByHeightImageView : AppCompatImageView {
    /**
     * Width divided by height, used as a multiplier on the height.
     */
    private var ratio = 1f
    private var addWidth = 0
    private var addHeight = 0

    /**
     * Takes width per height directly, unlike the heightByWidth attribute, which is inverted. It
     * does not itself request a new layout.
     */
    fun setRatio(ratio: Float) {
        this.ratio = ratio
    }

    fun setRatio(width: Int, height: Int) {
        ratio = width.toFloat() / height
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
        ratio = DEFAULT_WIDTH_BY_HEIGHT
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                    attrs, R.styleable.AutoHeightByWidth, defStyle, 0
            )
            val heightWeight = a.getInteger(R.styleable.AutoHeightByWidth_heightWeight, 0)
            val widthWeight = a.getInteger(R.styleable.AutoHeightByWidth_widthWeight, 0)
            addWidth = a.getDimension(R.styleable.AutoHeightByWidth_additionalWidth, 0f).roundToInt()
            addHeight = a.getDimension(R.styleable.AutoHeightByWidth_additionalHeight, 0f).roundToInt()
            if (heightWeight != 0 && widthWeight != 0) {
                ratio = heightWeight.toFloat() / widthWeight
            }
            // heightByWidth is height per width, so it is inverted. When the attribute is absent,
            // the weight ratio is the default and is inverted too: heightWeight 2 and widthWeight
            // 3 give 2/3, then 1.5, so the width is 1.5× the height. An attribute value of 1.5
            // gives 0.667.
            ratio = 1 / a.getFloat(R.styleable.AutoHeightByWidth_heightByWidth, ratio)
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(
                        ((heightSize - addHeight) * ratio + addWidth).roundToInt(), MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
        )
    }

    companion object {
        private const val DEFAULT_WIDTH_BY_HEIGHT = 1f
    }
}
