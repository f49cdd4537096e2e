/*
 * Composable hook whose default implementation ignores its source and returns ScriptOps.DEFAULT.
 */
package unnamed

import androidx.compose.runtime.Composable

interface ComposeContentProvider {

  @Composable
  fun Content(source: PointerInputSource): ResultListener2 = ScriptOps.DEFAULT
}
