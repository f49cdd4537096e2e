/*
 * Calls DialogHostContent with the captured state and items and the captured changed mask with bit
 * 0 set; incoming flags go unused.
 */
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class CardListLambda(
  private val state: CardListState,
  private val items: Collection<CardItem>,
  private val changed: Int
) : Lambda<Unit>(2),
  Function2<Composer, Int, Unit> {

  override fun invoke(composer: Composer, flags: Int) {
    DialogHostContent(state, items, composer, updateChangedFlags(changed or 1))
  }
}
