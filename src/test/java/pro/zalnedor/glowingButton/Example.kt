/*
 * Desktop demo that opens one window stacking, in a centred column, an enabled button that counts
 * its clicks, a disabled button, the PrevGB composable and an 80 dp box drawn with a custom
 * glowing shadow. Running it lets each look be checked by eye next to the others.
 */
package pro.zalnedor.glowingButton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application

/** The example: `mvn -B -q test-compile exec:java` opens it in a window. */
fun main() = application {
    Window(onCloseRequest = ::exitApplication, title = "GlowingButton example") {
        MaterialTheme {
            Column(
                Modifier.padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // remember keeps the count across recompositions, and because it is Compose state,
                // each increment in onClick recomposes the first label with the new number.
                var clicks by remember { mutableStateOf(0) }
                GlowingButton(onClick = { clicks++ }) { Text("Clicked $clicks times") }
                GlowingButton(onClick = {}, enabled = false) { Text("Disabled") }
                PrevGB()
                Box(
                    Modifier.padding(24.dp).size(80.dp).glowingShadow {
                        brush = Brush.linearGradient(listOf(Color.Magenta, Color.Cyan))
                        shape = RoundedCornerShape(16.dp)
                        blurRadius = 12f
                        spread = 8f
                        offset = Offset(12f, 12f)
                        // The canvas block adds the box's own drawing; GlowingShadowTest shows
                        // such drawing lands above the shadow fill and below any content of the
                        // box.
                        canvas {
                            drawCircle(Offset(40f, 40f), 20f, Paint().apply { color = Color.White })
                        }
                    }
                )
            }
        }
    }
}
