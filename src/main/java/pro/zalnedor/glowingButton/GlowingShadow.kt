package pro.zalnedor.glowingButton

import androidx.compose.ui.Modifier

/**
 * `glowingShadow` provides a flexible and customizable way to apply a glowing shadow effect
 * around a composable.
 *
 * Key parameters:
 * - `block`: A lambda function that allows you to configure the glowing shadow effect using
 *   [GlowingShadowScope].
 */
fun Modifier.glowingShadow(block: GlowingShadowScope.() -> Unit): Modifier =
    then(GlowingShadowElement(block))
