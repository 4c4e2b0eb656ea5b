/*
 * Compose UI tests for GlowingButton and the glowingShadow settings it relies on. They cover
 * clicks and the accessibility label, the minimum size, and the glow's colour and reach, measured
 * from captured pixels. They also cover the theme-derived defaults of the colour and glow holders,
 * the brightness helper, and the preview layout. Each test composes through the shared rule and
 * reads results either from semantics nodes or from screenshots turned into pixel maps. State
 * declared outside setContent lets a test change density or enabled and check again after
 * recomposition.
 */
package pro.zalnedor.glowingButton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test

class GlowingButtonTest {

    /**
     * The annotation goes on the getter so JUnit can find the rule, which gives every test its own
     * fresh composition.
     */
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun clickReachesOnClickOnlyWhenEnabled() {
        var clicks = 0
        // Held in Compose state so that assigning it later recomposes the button without a second
        // setContent.
        var enabled by mutableStateOf(true)
        rule.setContent {
            GlowingButton(
                onClick = { clicks++ },
                enabled = enabled,
                clickDescription = "Send",
                contentPadding = PaddingValues(0.dp)
            ) {
                Text("Go")
            }
        }
        // useUnmergedTree finds the Text node itself, which the default tree merges into the
        // button; the click lands at its centre, inside the button.
        rule.onNodeWithText("Go", useUnmergedTree = true).performClick()
        assertEquals(1, clicks)
        val button = rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        // The clickDescription argument must end up as the label of the OnClick semantics action
        // that accessibility services read.
        assertEquals("Send", button.fetchSemanticsNode().config[SemanticsActions.OnClick].label)
        // With no content padding the short label leaves the button at its minimum size.
        assertEquals(
            DpSize(GlowingButtonDefaults.MinWidth, GlowingButtonDefaults.MinHeight),
            button.getUnclippedBoundsInRoot().size
        )

        enabled = false
        rule.onNodeWithText("Go", useUnmergedTree = true).performClick()
        // The count staying at 1 shows that the disabled button drops the click.
        assertEquals(1, clicks)
    }

    @Test
    fun glowSpreadsInBrightenedGlowColourAtScreenDensityAndVanishesWhenDisabled() {
        // Both values are state, so the loop below can change density and the end can change
        // enabled, recomposing the same content each time.
        var density by mutableStateOf(1f)
        var enabled by mutableStateOf(true)
        rule.setContent {
            CompositionLocalProvider(LocalDensity provides Density(density)) {
                Box(Modifier.background(Color.White).testTag("box")) {
                    GlowingButton(
                        onClick = {},
                        enabled = enabled,
                        colors = GlowingButtonDefaults.glowingButtonColors(
                            containerColor = Color.Blue,
                            glowColor = Color(0.4f, 0f, 0f)
                        ),
                        glowConfigurations = GlowingButtonDefaults.glowConfigurations(
                            glowRadius = 0.dp
                        )
                    ) { Text("Go") }
                }
            }
        }
        // The button sits 16 dp inside the box; a 10 dp spread reaches to 6 dp from its edge.
        fun pixelAt(dpFromBoxEdge: Float): Color {
            // A new capture on every call means each check sees the current frame; x is converted
            // from dp to pixels with the current density, and y is the box's vertical middle.
            val image = rule.onNodeWithTag("box").captureToImage().toPixelMap()
            return image[(dpFromBoxEdge * density).toInt(), image.height / 2]
        }
        // The same dp positions are checked at density 1 and 2, so the spread must scale with
        // density: 8 dp is pixel 8 and then pixel 16, inside the glow that starts 6 dp from the
        // edge.
        for (d in listOf(1f, 2f)) {
            density = d
            rule.waitForIdle()
            // The intensity of 0.5 raises the red channel from 0.4 to 0.6.
            assertColor(Color(0.6f, 0f, 0f), pixelAt(8f))
            // At 4 dp from the box edge, the point is 2 dp beyond the glow's reach, so the white
            // background shows.
            assertColor(Color.White, pixelAt(4f))
        }
        enabled = false
        rule.waitForIdle()
        // The point that glowed before is now plain white, so a disabled button draws no glow at
        // all.
        assertColor(Color.White, pixelAt(8f))
    }

    @Test
    fun colorsComeFromThemeAndIntensityBrightensOnlyContainer() {
        // lateinit because the values are only assigned inside composition, where the theme is
        // available; waitForIdle makes sure that has run before they are read.
        lateinit var defaults: GlowingButtonColors
        lateinit var boosted: GlowingButtonColors
        val primary = Color(0.4f, 0.4f, 0.4f)
        rule.setContent {
            MaterialTheme(lightColorScheme(primary = primary, onPrimary = Color.Yellow)) {
                defaults = GlowingButtonDefaults.glowingButtonColors()
                boosted = GlowingButtonDefaults.glowingButtonColors(containerGlowIntensity = 0.5f)
            }
        }
        rule.waitForIdle()
        // Defaults put primary in the first and third positions, onPrimary in the second, and
        // fixed light grey and white in the last two.
        assertEquals(
            GlowingButtonColors(primary, Color.Yellow, primary, Color.LightGray, Color.White),
            defaults
        )
        // containerGlowIntensity 0.5 multiplies each channel by 1.5, so 0.4 becomes 0.6; only the
        // first colour changes and the third stays primary.
        val brightened = Color(0.6f, 0.6f, 0.6f)
        val expected = GlowingButtonColors(brightened, Color.Yellow, primary, Color.LightGray, Color.White)
        assertEquals(expected, boosted)
        assertEquals(expected.hashCode(), boosted.hashCode())
        // Differing only in the last colour must break equality, so that field takes part in
        // equals.
        assertNotEquals(
            GlowingButtonColors(brightened, Color.Yellow, primary, Color.LightGray, Color.Black),
            boosted
        )
    }

    @Test
    fun glowConfigurationsFillDefaultsAndCopyReplacesOnlyNamedFields() {
        lateinit var configurations: GlowConfigurations
        rule.setContent {
            configurations = GlowingButtonDefaults.glowConfigurations(glowRadius = 20.dp)
        }
        rule.waitForIdle()
        // Only glowRadius comes from the call; 10 dp, 0.5 and 50 dp are the defaults filled in
        // around it.
        val expected = GlowConfigurations(10.dp, 20.dp, 0.5f, 50.dp)
        assertEquals(expected, configurations)
        assertEquals(expected.hashCode(), configurations.hashCode())
        // copy with only glowIntensity named must keep the other three values as they were.
        assertEquals(GlowConfigurations(10.dp, 20.dp, 1f, 50.dp), configurations.copy(glowIntensity = 1f))
        assertNotEquals(expected, configurations.copy(spreadRadius = 11.dp))
    }

    @Test
    fun brightnessScalesAndClampsChannelsKeepingAlphaAndColorSpace() {
        // Display P3 and half alpha show whether brightness keeps the colour space and alpha
        // instead of converting or dropping them.
        val color = Color(0.8f, 0.5f, 0.2f, 0.5f, ColorSpaces.DisplayP3)
        // A value of 0.5 gives a factor of 1.5: 0.8 becomes 1.2 and is clamped to 1, 0.5 becomes
        // 0.75 and 0.2 becomes 0.3, while alpha stays 0.5.
        val brighter = color.brightness(0.5f)
        assertEquals(ColorSpaces.DisplayP3, brighter.colorSpace)
        assertColor(Color(1f, 0.75f, 0.3f, 0.5f, ColorSpaces.DisplayP3), brighter)
        // A value of -1.5 gives a factor of -0.5, so every colour channel clamps to 0 while alpha
        // still stays 0.5.
        assertColor(Color(0f, 0f, 0f, 0.5f, ColorSpaces.DisplayP3), color.brightness(-1.5f))
    }

    @Test
    fun previewShowsLikeIconSpacerAndText() {
        rule.setContent { PrevGB() }
        val icon = rule.onNodeWithContentDescription("Like", useUnmergedTree = true)
            .getUnclippedBoundsInRoot()
        val text = rule.onNodeWithText("Button", useUnmergedTree = true).getUnclippedBoundsInRoot()
        // Bounds are in dp, so the distance from the icon's right edge to the text's left edge is
        // the spacer width itself.
        assertEquals(12.dp, text.left - icon.right)
    }
}

/** Compares channels with room for 8-bit and half-float rounding. */
fun assertColor(expected: Color, actual: Color) {
    // Bound references let one loop read the same channel from both colours.
    val channels = listOf(Color::red, Color::green, Color::blue, Color::alpha)
    for (channel in channels) {
        // A tolerance of 0.02 is about five 8-bit steps, enough for the rounding in captured
        // pixels.
        assertEquals("$actual is not $expected", channel(expected), channel(actual), 0.02f)
    }
}
