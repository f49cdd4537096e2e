/*
 * Wraps one ContentList.Content call and its arguments so the composition runtime can run it
 * again. Each field is passed back unchanged on every invoke, with the composer supplied at that
 * time. The Lambda arity of 2 matches the (Composer, Int) signature.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Re-runs the list content with the captured arguments when recomposed.
class ComposableContentWrapper3(
    private val modifier: Modifier,
    private val listState: ListState,
    private val contentPadding: ContentPadding,
    private val enabled: Boolean,
    private val verticalArrangement: Ui.VerticalArrangement,
    private val horizontalAlignment: ItemAlignment.Horizontal,
    private val scrollBehavior: ScrollBehavior,
    private val selected: Boolean,
    private val onChange: (ListScope) -> Unit,
    private val changedFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The incoming changed value is ignored. The flags captured at construction, with their lowest
     * bit set, go through updateChangedFlags instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ContentList.Content(
            modifier,
            listState,
            contentPadding,
            enabled,
            verticalArrangement,
            horizontalAlignment,
            scrollBehavior,
            selected,
            onChange,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
