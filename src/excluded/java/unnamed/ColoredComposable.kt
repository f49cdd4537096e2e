package unnamed

import androidx.compose.runtime.Composer

class ColoredComposable(
    private val color: Long,
    private val content: Function2<Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip the group when nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.m()) {
            composer.q()
        } else {
            // This runs when the group cannot be skipped. The changed flags are not passed on, and
            // 0 is sent instead.
            ColoredContent.provide(this.color, null, null, this.content, composer, 0, 6)
        }
    }
}
