/*
 * Draws a ring that fills the view; setProgress clamps the value and redraws, and onDraw sweeps
 * the arc in proportion.
 */
package com.sina.news.watch.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring around the round screen: a grey track and a green arc from the top, clockwise, for the
 * progress in percent (0 to 100).
 */
class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var progress = 0
        private set

    private val strokeWidth = 6 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressBar.strokeWidth
        color = Color.DKGRAY
    }
    private val progressPaint = Paint(trackPaint).apply { color = Color.rgb(0x43, 0xA0, 0x47) }
    private val bounds = RectF()

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A stroke straddles its path, so a half-width inset keeps it inside the view: a 200 px
        // view with a 12 px stroke draws on 6 to 194.
        val inset = strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, 0f, 360f, false, trackPaint)
        // Angle -90 is twelve o'clock; progress 25 sweeps 360 * 25 / 100 = 90 degrees, to three
        // o'clock.
        canvas.drawArc(bounds, -90f, 360f * progress / 100, false, progressPaint)
    }
}
