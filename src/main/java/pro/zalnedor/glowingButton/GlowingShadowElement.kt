/*
 * Links the glowingShadow modifier to a GlowingShadowNode: the node is created with the block, and
 * later updates pass the new block to the existing node.
 */
package pro.zalnedor.glowingButton

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

data class GlowingShadowElement(
    val block: GlowingShadowScope.() -> Unit
) : ModifierNodeElement<GlowingShadowNode>() {
    override fun create(): GlowingShadowNode = GlowingShadowNode(block)

    override fun update(node: GlowingShadowNode) {
        node.update(block)
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "glowingShadow"
        properties["block"] = block
    }
}
