/*
 * Indication that draws only the node's own content and adds no effect. Content ignores the
 * interaction source and returns the same DrawContent object each time.
 */
package unnamed

import androidx.compose.runtime.Composer

object NoIndication : ComposeContentProvider {
    object DrawContent : ResultListener2 {
        override fun onResult(result: DrawScope) {
            result.drawContent()
        }

    }

    override fun Content(interactionSource: PointerInputSource, composer: Composer): ResultListener2 {
        // Replaceable group around the shared instance
        composer.G(2141132687)
        val indication = DrawContent
        composer.v()
        return indication
    }

}
