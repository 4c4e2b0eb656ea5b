/*
 * Provides default sizes, shape, padding and minimum dimensions for a glowing button. It also has
 * composable factories that build GlowingButtonColors and GlowConfigurations, with each argument
 * falling back to these defaults or to the current MaterialTheme colors.
 */
package pro.zalnedor.glowingButton

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object GlowingButtonDefaults {

    val glowRadius: Dp = 50.dp
    val shape: Shape = RoundedCornerShape(50.dp)

    val glowBorderRadius: Dp = 50.dp
    val glowIntensity: Float = 0.5f

    val spreadRadius: Dp = 10.dp

    val contentPadding: PaddingValues = PaddingValues(16.dp)
    val outerPadding: PaddingValues = PaddingValues(16.dp)

    val MinWidth: Dp = 58.dp
    val MinHeight: Dp = 40.dp

    /**
     * Reads MaterialTheme.colorScheme for its defaults, so it must be called from composition; the
     * enabled colors default to primary and onPrimary.
     */
    @Composable
    fun glowingButtonColors(
        containerColor: Color = MaterialTheme.colorScheme.primary,
        contentColor: Color = MaterialTheme.colorScheme.onPrimary,
        containerGlowIntensity: Float = 0.0f,
        glowColor: Color = containerColor,
        disabledContainerColor: Color = Color.LightGray,
        disabledContentColor: Color = Color.White,
    ): GlowingButtonColors {
        // Only the container color goes through brightness with containerGlowIntensity. glowColor
        // defaults to the raw containerColor argument, because parameter defaults are evaluated
        // before this line, so containerGlowIntensity leaves the glow unchanged.
        val processedContainerColor = containerColor.brightness(containerGlowIntensity)

        return GlowingButtonColors(
            containerColor = processedContainerColor,
            contentColor = contentColor,
            glowColor = glowColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
        )
    }

    /**
     * Each argument defaults to the matching value above, so glowConfigurations(glowRadius =
     * 30.dp) keeps spread 10.dp, intensity 0.5f and border radius 50.dp.
     */
    @Composable
    fun glowConfigurations(
        spreadRadius: Dp = GlowingButtonDefaults.spreadRadius,
        glowRadius: Dp = GlowingButtonDefaults.glowRadius,
        glowIntensity: Float = GlowingButtonDefaults.glowIntensity,
        glowBorderRadius: Dp = GlowingButtonDefaults.glowBorderRadius,
    ): GlowConfigurations {
        return GlowConfigurations(
            spreadRadius = spreadRadius,
            glowRadius = glowRadius,
            glowIntensity = glowIntensity,
            glowBorderRadius = glowBorderRadius
        )
    }
}
