/*
 * Bundles the four values that size and strengthen a glow into an immutable value that is compared
 * and hashed by its fields.
 */
package pro.zalnedor.glowingButton

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
class GlowConfigurations(
    val spreadRadius: Dp,
    val glowRadius: Dp,
    val glowIntensity: Float,
    val glowBorderRadius: Dp
) {
    /**
     * Builds a new instance where any argument left out keeps this instance's value, so
     * copy(glowRadius = 20.dp) changes only the glow radius.
     */
    fun copy(
        spreadRadius: Dp = this.spreadRadius,
        glowRadius: Dp = this.glowRadius,
        glowIntensity: Float = this.glowIntensity,
        glowBorderRadius: Dp = this.glowBorderRadius,
    ): GlowConfigurations = GlowConfigurations(
        spreadRadius = spreadRadius,
        glowRadius = glowRadius,
        glowIntensity = glowIntensity,
        glowBorderRadius = glowBorderRadius
    )

    /**
     * Two instances are equal only when all four fields match; any other type is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlowConfigurations) return false
        if (spreadRadius != other.spreadRadius) return false
        if (glowRadius != other.glowRadius) return false
        if (glowIntensity != other.glowIntensity) return false
        if (glowBorderRadius != other.glowBorderRadius) return false
        return true
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31, so equal instances hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = spreadRadius.hashCode()
        result = 31 * result + glowRadius.hashCode()
        result = 31 * result + glowIntensity.hashCode()
        result = 31 * result + glowBorderRadius.hashCode()
        return result
    }
}
