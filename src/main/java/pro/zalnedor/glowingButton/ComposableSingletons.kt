/*
 * Keeps one shared row-scope composable lambda that shows the text "Madifiers", built once and
 * reused.
 */
package pro.zalnedor.glowingButton

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    internal val `lambda-1561445765`: @Composable (RowScope.() -> Unit) = {
        Text("Madifiers")
    }
}
