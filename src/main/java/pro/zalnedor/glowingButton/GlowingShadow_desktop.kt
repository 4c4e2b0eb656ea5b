package pro.zalnedor.glowingButton

import androidx.compose.ui.graphics.Paint
import org.jetbrains.skia.FilterBlurMode
import org.jetbrains.skia.MaskFilter
import org.jetbrains.skia.PaintMode
import org.jetbrains.skia.PaintStrokeCap
import org.jetbrains.skia.PaintStrokeJoin

/**
 * Applies the real blur effect to the Paint object using Skia MaskFilter.
 */
fun Paint.applyBlur(blurRadius: Float) {
    // The value is passed to Skia as the blur sigma, and zero or negative leaves the paint without
    // a mask filter.
    if (blurRadius > 0f) {
        // We get access to the internal Skia Paint framework
        val frameworkPaint = this.asFrameworkPaint()

        // Create a blur mask filter and apply it
        frameworkPaint.maskFilter = MaskFilter.makeBlur(
            mode = FilterBlurMode.NORMAL,
            sigma = blurRadius
        )
    }
}

fun Paint.applySpread(spread: Float) {
    /**
     * Spread effect using Skia's Paint.
     * If spread is positive, the paint is switched to stroke-and-fill so the
     * shape grows in all directions equally.
     */
    if (spread > 0f) {
        val frameworkPaint = this.asFrameworkPaint()

        // Set Style to STROKE_AND_FILL for a robust expansion effect
        frameworkPaint.mode = PaintMode.STROKE_AND_FILL

        // Stroke width must be twice that because it will grow half inward and half outward.
        frameworkPaint.strokeWidth = spread * 2f

        // Join style for smoother corners
        frameworkPaint.strokeJoin = PaintStrokeJoin.ROUND

        // Cap style for the ends of lines (although we draw a shape, good practice to set)
        frameworkPaint.strokeCap = PaintStrokeCap.ROUND
    }
}
