package pro.zalnedor.glowingButton

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Shape

/**
 * Sealed, so every implementation lives in this module.
 */
sealed interface GlowingShadowScope {
    /**
     * Zero or negative means no blur.
     */
    var blurRadius: Float
    var spread: Float
    var color: Color
    /**
     * When not null, this replaces color.
     */
    var brush: Brush?
    var alpha: Float
    var blendMode: BlendMode
    var offset: Offset

    /**
     * The size of the shadowed area.
     */
    var size: Size
    var shape: Shape

    /**
     * Sets a block that draws on the canvas after the shadow has been drawn.
     */
    fun canvas(canvas: Canvas.() -> Unit)
}
