/*
 * Collects the shadow settings a DSL block writes. GlowingShadowNode makes one per frame, calls
 * reset with its layout size, runs the block, then reads these fields to build the paint, path and
 * offset.
 */
package pro.zalnedor.glowingButton

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

class GlowingShadowScopeImpl : GlowingShadowScope {

    // Parameters
    override var blurRadius: Float = 0f
    /**
     * Only values above zero take effect, as a stroke-and-fill of width twice this value.
     */
    override var spread: Float = 0f
    override var color: Color = Color.Black
    /**
     * When non-null, color is not set on the paint and the brush shades it instead.
     */
    override var brush: Brush? = null
    override var alpha: Float = 1f
    override var blendMode: BlendMode = BlendMode.SrcOver
    override var offset: Offset = Offset.Zero
    override var size: Size = Size.Zero
    override var shape: Shape = RoundedCornerShape(0.dp)

    // Internal lambda for canvas drawing
    internal var canvasDrawBlock: (Canvas.() -> Unit)? = null
    override fun canvas(canvas: Canvas.() -> Unit) {
        // Each call replaces the previous block, so only the last one runs.
        canvasDrawBlock = canvas
    }

    // Method to clear all values before next use
    fun reset(newSize: Size) {
        blurRadius = 0f
        spread = 0f
        color = Color.Black
        brush = null
        alpha = 1f
        blendMode = BlendMode.SrcOver
        this.offset = Offset.Zero
        // Taken from the caller so the block can read the node's layout size.
        this.size = newSize
        shape = RoundedCornerShape(0.dp)
        canvasDrawBlock = null
    }
}
