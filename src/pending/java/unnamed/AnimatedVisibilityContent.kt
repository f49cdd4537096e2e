/*
 * Composable lambda that shows a LazyColumn whose item content is built from content,
 * enterTransition and index. The content lambda is rebuilt only when one of those inputs changes.
 */
package unnamed

import androidx.compose.foundation.layout.COM4
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer

/**
 * Content for the animated list
 */
internal class AnimatedVisibilityContent(
    val content: AnimatedFloatState<List<Preference>>,
    val enterTransition: ReceiverCallbacks,
    val index: Int
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        val modifier: FillElement = COM4.Z
        p2.G(-1493627495)
        val changed = p2.E(content) or p2.e(enterTransition) or p2.changed(index)
        var marker = p2.rememberedValue()
        // The lambda is rebuilt when any input changed or nothing is remembered yet. Runs with
        // unchanged inputs reuse the same lambda instance.
        if (changed || marker === Composer.Empty) {
            marker = PreferenceListContent(content, enterTransition, index)
            p2.updateRememberedValue(marker)
        }
        @Suppress("UNCHECKED_CAST")
        val listContent = marker as (Any?) -> Unit
        p2.v()
        LazyColumn(modifier, null, null, false, null, null, null, false, listContent, p2, 6, 254)
    }
}
