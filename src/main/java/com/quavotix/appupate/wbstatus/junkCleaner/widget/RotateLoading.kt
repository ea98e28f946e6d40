/*
 * Draws a 270-degree arc whose start angle moves on by speed degrees each frame while started.
 * start sets the flag, shows the view and invalidates. onDraw then requests the next animation
 * frame until stop clears the flag and hides the view. Color, stroke width and speed come from the
 * RotateLoading XML attributes, defaulting to white, 6 and 10.
 */
package com.quavotix.appupate.wbstatus.junkCleaner.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.quavotix.appupate.wbstatus.R

/** A turning arc shown while one junk group is being scanned. */
class RotateLoading(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val speed: Int
    private var angle = 0f
    private var isStarted = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RotateLoading)
        paint.color = a.getColor(R.styleable.RotateLoading_loading_color, Color.WHITE)
        paint.strokeWidth = a.getDimension(R.styleable.RotateLoading_loading_width, 6f)
        speed = a.getInt(R.styleable.RotateLoading_loading_speed, 10)
        a.recycle()
    }

    fun start() { isStarted = true; visibility = VISIBLE; invalidate() }

    fun stop() { isStarted = false; visibility = GONE }

    override fun onDraw(canvas: Canvas) {
        // Once stopped, no further frame is requested, so the redraw loop ends here.
        if (!isStarted) return
        val inset = paint.strokeWidth
        // Insetting by the stroke width keeps the stroke from being clipped at the view's edges.
        canvas.drawArc(RectF(inset, inset, width - inset, height - inset), angle, 270f, false, paint)
        // With speed 10 the start angle goes 0, 10 … 350 and back to 0; the modulo keeps it below
        // 360.
        angle = (angle + speed) % 360
        postInvalidateOnAnimation()
    }
}
