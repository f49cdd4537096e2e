/*
 * Composable body that runs content only while state.condition is true, inside a reusable group
 * keyed by that value so its slots can be deactivated and reused instead of being dropped.
 */
package unnamed

import androidx.compose.runtime.Composer

class ConditionalContent2(
    private val state: ConditionalContent.State,
    private val content: Function2<Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // (changed and 3) equal to 2 means no parameter changed, so when the composer allows
        // skipping, the whole group is skipped.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val value = state.condition.value
            // Reusable group keyed by the condition, as in ReusableContentHost
            composer.startReusableGroup(207, value)
            val activeChanged = composer.changed(value)

            composer.startReplaceableGroup(-869707859)
            if (value) {
                content(composer, 0)
            } else {
                // When the condition is false, the rest of the group is deactivated, passing
                // whether the condition just changed.
                composer.deactivateToEndGroup(activeChanged)
            }
            composer.endReplaceableGroup()
            composer.endReusableGroup()
        }
    }
}
