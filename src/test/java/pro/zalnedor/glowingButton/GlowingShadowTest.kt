/*
 * Screenshot test of the glowingShadow modifier at density 1, where one dp is one pixel. It checks
 * the drawing order, which is shape fill, then the canvas block, then the box's content. It also
 * checks how spread and offset move the shadow, and that a brush replaces the colour while a blur
 * softens the edge. Finally, it checks that settings left unset on a later run of the builder fall
 * back instead of keeping earlier values.
 */
package pro.zalnedor.glowingButton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class GlowingShadowTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun shadowFillsShapeThenCanvasBlockThenContent() {
        // Read inside the second builder block, so flipping it makes that block run again without
        // the brush and blur lines.
        var firstFrame by mutableStateOf(true)
        rule.setContent {
            CompositionLocalProvider(LocalDensity provides Density(1f)) {
                // Two 20 px boxes, each 20 px inside its own 60 px cell.
                Row(Modifier.background(Color.White).testTag("row")) {
                    Box(
                        Modifier.padding(20.dp).size(20.dp).glowingShadow {
                            color = Color.Red.copy(alpha = 0.5f)
                            spread = 5f
                            offset = Offset(0f, -8f)
                            canvas { drawRect(Rect(0f, 10f, 20f, 20f), Paint().apply { color = Color.Blue }) }
                        }
                    ) {
                        Box(Modifier.size(5.dp).align(Alignment.BottomEnd).background(Color.Green))
                    }
                    Box(
                        Modifier.padding(20.dp).size(20.dp).glowingShadow {
                            color = Color.Red
                            if (firstFrame) {
                                brush = SolidColor(Color.Green)
                                blurRadius = 4f
                            }
                        }
                    )
                }
            }
        }
        // The first box covers x and y 20 to 40 and the second covers x 80 to 100; spread 5 widens
        // the red to x 15.
        var image = rule.onNodeWithTag("row").captureToImage().toPixelMap()
        // Half-transparent red over white, grown by the spread.
        assertColor(Color(1f, 0.5f, 0.5f), image[30, 25])
        assertColor(Color(1f, 0.5f, 0.5f), image[17, 25])
        assertColor(Color.White, image[13, 25])
        // Moved 8 px up by the offset, while the canvas block and the content stay.
        assertColor(Color(1f, 0.5f, 0.5f), image[30, 10])
        // The canvas rectangle at y 10 to 20 inside the box lands at y 30 to 40, drawn over the
        // shadow.
        assertColor(Color.Blue, image[25, 35])
        // The 5 px green child fills x and y 35 to 40, drawn over both the shadow and the canvas
        // block.
        assertColor(Color.Green, image[37, 37])
        // The brush replaces the colour, and the blur softens the edge.
        assertColor(Color.Green, image[90, 30])
        // x 78 is 2 px left of the second box with no spread, so only the blur can tint it, giving
        // a green-white mix.
        val edge = image[78, 30]
        assertTrue("$edge is not a soft green edge", edge.red in 0.1f..0.9f && edge.green > 0.9f)

        // Left unset on the next frame, brush and blur fall back to none.
        firstFrame = false
        rule.waitForIdle()
        image = rule.onNodeWithTag("row").captureToImage().toPixelMap()
        // The centre now shows the plain red colour, and the edge pixel is white because the blur
        // is gone.
        assertColor(Color.Red, image[90, 30])
        assertColor(Color.White, image[78, 30])
    }
}
