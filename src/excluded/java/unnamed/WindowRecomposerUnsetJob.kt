/*
 * Waits until the recomposer's state passes a check. Then, even if cancelled, it clears the view's
 * composition-context tag if that tag still points to this recomposer.
 */
package unnamed

import android.view.View
import com.ixratia.wheely.R

class WindowRecomposerUnsetJob(
    val recomposer: CompositionRecomposer,
    val view: View,
) {
    suspend operator fun invoke() {
        @Suppress("BanUncheckedException")
        try {
            DebugUtils.awaitFirst(recomposer.stateFlow, StateCheckLambda(2, null))
        } finally {
            if (getWindowRecomposer(view) === recomposer) {
                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
        }
    }
}
