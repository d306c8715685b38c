package com.bravalin.scalewidget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bravalin.utils.R
import kotlin.math.roundToInt

/**
 * Scales layout width by its height
 * if heightByWidth is 1, and height is 700, then width of view will be 700/1 = 700
 * if heightByWidth is 1.5, and height is 900, then width of view will be 900/1.5 = 600
 */
class ScaleByHeightLayout : FrameLayout {
    /**
     * Width-per-height multiplier used in onMeasure. init stores the reciprocal of heightByWidth
     * here.
     */
    private var ratio = 1f
    private var addWidth = 0
    private var addHeight = 0

    /**
     * Used as given, not inverted like the XML attribute. It applies from the next measure pass,
     * since no layout is requested.
     */
    fun setRatio(ratio: Float) {
        this.ratio = ratio
    }

    /**
     * A height of 0 makes the ratio infinite, or NaN when width is also 0. roundToInt rejects NaN
     * during measure.
     */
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
            // Both weights must be nonzero. Otherwise the default of 1 carries into the line
            // below.
            if (heightWeight != 0 && widthWeight != 0) {
                ratio = heightWeight.toFloat() / widthWeight
            }
            ratio = 1 / a.getFloat(R.styleable.AutoHeightByWidth_heightByWidth, ratio)
            // Returns the TypedArray for reuse, so every read must come before it.
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Read from the height spec; the parent's width spec is ignored.
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Children are measured against the derived width. Height 450, addHeight 50 and ratio 0.5
        // give width 200.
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
