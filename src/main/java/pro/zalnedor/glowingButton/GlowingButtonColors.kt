/*
 * Stores a button's enabled and disabled colors and returns the one matching the enabled flag as
 * Compose State. Each accessor goes through rememberUpdatedState, so callers keep the same State
 * object across recompositions while its value follows the latest flag and colors.
 */
package pro.zalnedor.glowingButton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

@Immutable
class GlowingButtonColors(
    private val containerColor: Color,
    private val contentColor: Color,
    private val glowColor: Color,
    private val disabledContainerColor: Color,
    private val disabledContentColor: Color
) {
    /**
     * Must run inside composition; when enabled turns false, the returned State holds
     * disabledContainerColor after the next recomposition.
     */
    @Composable
    internal fun containerColor(enabled: Boolean): State<Color> = rememberUpdatedState(
        if (enabled) containerColor else disabledContainerColor
    )

    @Composable
    internal fun contentColor(enabled: Boolean): State<Color> = rememberUpdatedState(
        if (enabled) contentColor else disabledContentColor
    )

    /**
     * No disabled glow color is stored, so a disabled button reports Color.Transparent for its
     * glow.
     */
    @Composable
    internal fun glowColor(enabled: Boolean): State<Color> = rememberUpdatedState(
        if (enabled) glowColor else Color.Transparent
    )

    /**
     * Compares all five stored colors, so two sets that differ only in their disabled colors are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlowingButtonColors) return false
        if (containerColor != other.containerColor) return false
        if (contentColor != other.contentColor) return false
        if (glowColor != other.glowColor) return false
        if (disabledContainerColor != other.disabledContainerColor) return false
        if (disabledContentColor != other.disabledContentColor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + contentColor.hashCode()
        result = 31 * result + glowColor.hashCode()
        result = 31 * result + disabledContainerColor.hashCode()
        result = 31 * result + disabledContentColor.hashCode()
        return result
    }
}
