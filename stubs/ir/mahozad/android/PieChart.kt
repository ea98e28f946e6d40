/*
 * Stand-in for ir.mahozad.android:pie-chart, which no registry serves here: a plain View that holds
 * the slices and settings it is given, in the shape the app calls (Kotlin, for the named Slice
 * arguments). It draws the slices as plain arcs.
 */
package ir.mahozad.android

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class PieChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    data class Slice(val value: Float, val color1: Int, val color2: Int, val label: String)

    enum class GradientType { RADIAL }
    enum class LabelType { OUTSIDE_WITH_LINES_ON_SIDES }

    var slices: List<Slice> = emptyList()
        set(value) { field = value; invalidate() }
    var gradientType: GradientType = GradientType.RADIAL
    var legendsIcon: Any? = null
    var labelType: LabelType = LabelType.OUTSIDE_WITH_LINES_ON_SIDES

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        val side = minOf(width, height).toFloat()
        val box = RectF(0f, 0f, side, side)
        var start = -90f
        for (slice in slices) {
            paint.color = slice.color1
            canvas.drawArc(box, start, slice.value * 360f, true, paint)
            start += slice.value * 360f
        }
    }
}
