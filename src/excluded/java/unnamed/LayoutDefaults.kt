/*
 * Holds one padding value, built once from the shared spacing.
 */
package unnamed

internal object LayoutDefaults {
    val DefaultPadding = ComposeDefaults.spacing.let { spacing ->
        androidx.compose.foundation.layout.coM9.C(spacing, spacing, 0f, 10)
    }
}
