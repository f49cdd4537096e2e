/*
 * Captures the arguments of one of two composable render calls and replays that call when invoked
 * with a Composer. The kind value is set by whichever secondary constructor is used and picks the
 * branch in invoke.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.m5.conversation.states.TeamPresenceUiState
import kotlin.jvm.internal.Lambda

public class ComposeLambda private constructor(
    public val kind: Int,
    public val item: Any,
    public val modifier: Modifier,
    public val content: Any,
    public val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * Kind 0 stores a ContentItem as item and the three-argument lambda as content, and invoke
     * casts both back.
     */
    public constructor(
        item: ContentItem,
        modifier: Modifier,
        content: (Any?, Any?, Any?) -> Any?,
        changed: Int
    ) : this(0, item, modifier, content, changed)

    /**
     * Kind 1 stores text in item and state in content, and invoke's casts depend on that pairing.
     */
    public constructor(
        modifier: Modifier,
        text: String,
        state: TeamPresenceUiState,
        changed: Int
    ) : this(1, text, modifier, state, changed)

    // Re-invokes the wrapped content with the caller's changed flags forced to "changed"
    public override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                // Sets bit 0 of the captured changed flags before updateChangedFlags. The flags
                // argument of invoke is not read.
                val updatedFlags = updateChangedFlags(changed or 1)
                val itemContent = content as (Any?, Any?, Any?) -> Any?
                ContentItemRenderer.render(item as ContentItem, modifier, itemContent, composer, updatedFlags)
            }
            else -> {
                val updatedFlags = updateChangedFlags(changed or 1)
                TeamPresenceRenderer.render(modifier, item as String, content as TeamPresenceUiState, composer, updatedFlags)
            }
        }
    }
}
