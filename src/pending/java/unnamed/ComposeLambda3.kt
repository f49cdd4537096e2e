package unnamed

import androidx.compose.runtime.Composer

class ComposeLambda3(
    private val enabled: Boolean,
    private val model: UiModel,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The changed flags always get their lowest bit set before they are passed on.
        BackHandler(enabled, model, composer, changed or 1)
    }
}
