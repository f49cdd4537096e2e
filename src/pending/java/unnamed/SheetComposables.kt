/*
 * Holds a composable lambda that renders SheetContent for a given SheetState, so the content can
 * be passed around as a value.
 */
package unnamed

import androidx.compose.runtime.Composable

object SheetComposables {
  val sheetContent: @Composable (SheetState) -> Unit = { sheetState ->
    SheetContent(sheetState)
  }
}
