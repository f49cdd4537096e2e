/*
 * Holds the arguments for one of two composable calls and replays that call when invoked with a
 * composer. The constructor used sets kind: the message constructor stores 0 and leads to
 * ChatMessageBubble, and the button constructor stores 1 and leads to ActionButton. model and
 * extra are typed Any and shared by both shapes, so invoke casts them back to the types that
 * constructor stored.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

public class ComposableLambdaWrapper6 : Lambda<Unit>, Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Sets the lowest bit of the stored changed value (for example 6 becomes 7) before
        // ComposeFlags.updateChangedFlags adjusts it.
        val flags = ComposeFlags.updateChangedFlags(changed or 1)
        when (kind) {
            0 -> {
                ChatMessageBubbleKt.ChatMessageBubble(
                    model as ChatMessage,
                    onAction,
                    extra as BubbleMenu,
                    modifier,
                    enabled,
                    renderer,
                    composer,
                    flags,
                )
            }
            else -> {
                ActionButtonKt.ActionButton(onAction, modifier, enabled, model as ButtonStyle, extra as MutableInteractionSource, renderer, composer, flags)
            }
        }
    }

    /**
     * 0 selects the chat bubble and 1 the action button; any value other than 0 takes the button
     * branch.
     */
    public val kind: Int

    public val model: Any

    public val onAction: () -> Unit

    public val extra: Any

    public val modifier: Modifier

    public val enabled: Boolean

    public val renderer: ContentRenderer

    public val changed: Int

    public constructor(
        message: ChatMessage,
        onAction: () -> Unit,
        bubbleMenu: BubbleMenu,
        modifier: Modifier,
        enabled: Boolean,
        renderer: ContentRenderer,
        changed: Int,
    ) : super(2) {
        kind = 0
        model = message
        this.onAction = onAction
        extra = bubbleMenu
        this.modifier = modifier
        this.enabled = enabled
        this.renderer = renderer
        this.changed = changed
    }

    public constructor(
        onAction: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        style: ButtonStyle,
        interactionSource: MutableInteractionSource,
        renderer: ContentRenderer,
        changed: Int,
    ) : super(2) {
        kind = 1
        this.onAction = onAction
        this.modifier = modifier
        this.enabled = enabled
        model = style
        extra = interactionSource
        this.renderer = renderer
        this.changed = changed
    }
}
