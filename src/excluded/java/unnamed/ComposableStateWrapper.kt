package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Re-runs the span rendering with the captured arguments when recomposed.
class ComposableStateWrapper(
    private val state: SpanState,
    private val items: Map<String, SpanItem>,
    private val changedFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is unused; the captured flags get their lowest bit set before
        // updating.
        ComposeSpanHelper.renderSpans(state, items, composer, updateChangedFlags(changedFlags or 1))
    }
}
