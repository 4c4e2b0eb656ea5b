/*
 * Draws a clickable button whose Surface holds the caller's Row content and has a glowingShadow
 * behind it. The shadow is given a colour, a shape, a spread and a blur. The colours come from
 * GlowingButtonColors for the current enabled state. Glow strength and sizes come from
 * GlowConfigurations. The brightness extension lightens or darkens the glow colour, and
 * HorizontalSpacer sets the gap between icon and label in the preview.
 */
package pro.zalnedor.glowingButton

import androidx.annotation.FloatRange
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun GlowingButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: GlowingButtonColors = GlowingButtonDefaults.glowingButtonColors(),
    glowConfigurations: GlowConfigurations = GlowingButtonDefaults.glowConfigurations(),
    shape: Shape = GlowingButtonDefaults.shape,
    clickDescription: String? = null,
    enabled: Boolean = true,
    border: BorderStroke? = null,
    outerPadding: PaddingValues = GlowingButtonDefaults.outerPadding,
    contentPadding: PaddingValues = GlowingButtonDefaults.contentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable RowScope.() -> Unit
) {
    // Each colour is chosen by enabled, so a disabled button can take its own container, content
    // and glow colours.
    val containerColor by colors.containerColor(enabled)
    val contentColor by colors.contentColor(enabled)
    val glowColor by colors.glowColor(enabled)
    // Density converts the glow's Dp sizes to pixels inside the shadow block below.
    val density = LocalDensity.current
    // Modifier order matters here. Outer padding is applied first, so the shadow and surface sit
    // inside it. Clip comes after the shadow, so the glow is not cut to the button shape.
    // Clickable comes after clip, so the ripple stays inside the shape.
    Surface(
        modifier = modifier
            .semantics { role = Role.Button }
            .padding(outerPadding)
            .glowingShadow {
                // glowIntensity is used as the brightness amount: with 0.2, a channel of 0.5
                // becomes 0.6, and one of 0.9 becomes 1.08, which is clamped to 1.
                color = glowColor.brightness(glowConfigurations.glowIntensity)
                // The glow takes its corner radius from the configurations, not from the shape
                // parameter. this.shape is needed because the parameter named shape would
                // otherwise be resolved instead of the receiver's property.
                this.shape = RoundedCornerShape(glowConfigurations.glowBorderRadius)
                spread = with(density) { glowConfigurations.spreadRadius.toPx() }
                blurRadius = with(density) { glowConfigurations.glowRadius.toPx() }
            }
            .clip(shape)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled,
                onClickLabel = clickDescription,
                role = Role.Button,
                onClick = onClick
            ),
        color = containerColor,
        contentColor = contentColor,
        border = border
    ) {
        // LocalContentColor is set so that Icon and Text inside the content pick up contentColor
        // by default.
        CompositionLocalProvider(
            LocalContentColor provides contentColor
        ) {
            // labelLarge becomes the default text style for the content.
            ProvideTextStyle(value = MaterialTheme.typography.labelLarge) {
                // The Row keeps at least the default minimum width and height, centres its
                // children both ways and insets them by contentPadding.
                Row(
                    modifier = Modifier
                        .defaultMinSize(
                            minWidth = GlowingButtonDefaults.MinWidth,
                            minHeight = GlowingButtonDefaults.MinHeight
                        )
                        .padding(contentPadding),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    content = content
                )
            }
        }
    }
}

@Preview
@Composable
fun PrevGB() {
    // Uses the default colours, glow and shape, with an icon, a 12 dp gap and a label.
    GlowingButton(
        onClick = {
        },
        content = {
            Icon(
                imageVector = Icons.Default.Favorite,
                contentDescription = "Like"
            )
            HorizontalSpacer(12)
            Text("Button")
        }
    )
}

/** A horizontal space of [width] dp. */
@Composable
internal fun HorizontalSpacer(width: Int) {
    Spacer(Modifier.width(width.dp))
}

/** Scales the red, green and blue channels by (1 + [amount]), each clamped to 0..1. */
fun Color.brightness(@FloatRange(-1.0, 1.0) amount: Float = 0.1f): Color {
    // Alpha and colour space pass through unchanged. A negative amount darkens: -0.5 turns a
    // channel of 0.8 into 0.4, and -1 turns every channel into 0.
    return Color(
        (red * (1f + amount)).coerceIn(0f, 1f),
        (green * (1f + amount)).coerceIn(0f, 1f),
        (blue * (1f + amount)).coerceIn(0f, 1f),
        alpha, colorSpace
    )
}
