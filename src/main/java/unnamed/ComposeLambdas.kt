/*
 * Holds a private composable lambda that emits nothing when invoked.
 */
package unnamed

import androidx.compose.runtime.Composable

private val composableLambda: @Composable () -> Unit = @Composable {}
