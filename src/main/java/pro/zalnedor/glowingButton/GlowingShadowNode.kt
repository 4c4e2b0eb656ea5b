package pro.zalnedor.glowingButton

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.withSave
import androidx.compose.ui.node.DrawModifierNode

/**
 * The node builds a fresh scope on every draw, so properties set by the block apply only to the
 * frame being drawn.
 */
class GlowingShadowNode(
    var block: GlowingShadowScope.() -> Unit
) : Modifier.Node(), DrawModifierNode {

    /**
     * Reused across frames and cleared before each use.
     */
    private val shadowPath = Path()

    override fun ContentDrawScope.draw() {
        val canvas = drawContext.canvas

        // The scope is recreated on every frame.
        val shadowScopeImpl = GlowingShadowScopeImpl()
            .apply {
                size = this@draw.size // set from the node's own layout size
                // Every property returns to its default before the block runs, so anything the
                // block leaves unset falls back to the defaults, not to earlier values.
                reset(newSize = size)
                block()
            }

        // The shadow takes the outline of the scope's shape at the node's size.
        val outline = shadowScopeImpl.shape.createOutline(
            size = size,
            layoutDirection = layoutDirection,
            density = this
        )

        // The paint carries the colour or brush, alpha, blend mode, blur and spread.
        val paint = Paint().apply {
            // With a brush set, the color is skipped and the brush paints the shape.
            if (shadowScopeImpl.brush == null) {
                this.color = shadowScopeImpl.color
            }
            // Multiplied, so the colour's own alpha and the scope's alpha both count.
            this.alpha *= shadowScopeImpl.alpha
            blendMode = shadowScopeImpl.blendMode
            applyBlur(shadowScopeImpl.blurRadius)
        }
        // Runs after the blur is set, so a spread shape is blurred as well.
        paint.applySpread(shadowScopeImpl.spread)

        shadowScopeImpl.brush?.applyTo(size, paint, shadowScopeImpl.alpha)

        // Without this reset, each frame's outline would be added to the previous ones.
        shadowPath.reset()
        // Create a path from the outline and draw it with the paint
        shadowPath.addOutline(outline)
        canvas.withSave {
            // Only the shadow moves; the canvas block and the content are drawn after the restore.
            canvas.translate(shadowScopeImpl.offset.x, shadowScopeImpl.offset.y)
            canvas.drawPath(shadowPath, paint)
        }

        // Call the custom drawing block from the DSL.
        shadowScopeImpl.canvasDrawBlock?.invoke(canvas)

        // Continue drawing the content above the shadow
        drawContent()
    }

    /**
     * The new block takes effect on the next draw, when the scope is rebuilt.
     */
    fun update(block: GlowingShadowScope.() -> Unit) {
        this.block = block
    }
}
