/*
 * Restarts one of two composables, Panel or Section, with the arguments captured when the lambda
 * was built. The private constructor stores them in shared, loosely typed fields, and each public
 * constructor fixes variant at 0 or 1. invoke casts those fields back to the chosen variant's
 * types and calls that composable with the given Composer.
 */
package unnamed

import androidx.compose.runtime.Composer

import kotlin.jvm.internal.Lambda

/**
 * Recomposition lambda shared by two composables; [variant] selects which one is restarted.
 */
class ComposeContentLambda6 private constructor(
    private val variant: Int,
    private val state: Any,
    private val onClick: () -> Unit,
    private val style: Any,
    private val content: Function3<*, *, *, *>,
    private val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Panel arguments; the Modifier is kept in the style field, so the Panel branch must cast
     * style back to Modifier.
     */
    constructor(
        state: PanelState,
        onClick: () -> Unit,
        modifier: androidx.compose.ui.Modifier,
        content: PanelContent,
        changed: Int
    ) : this(0, state, onClick, modifier, content, changed)

    constructor(
        onClick: () -> Unit,
        state: SectionState,
        style: SectionStyle,
        content: SectionContent,
        changed: Int
    ) : this(1, state, onClick, style, content, changed)

    override fun invoke(composer: Composer, changedFlags: Int) {
        when (variant) {
            0 -> {
                // Sets the lowest bit of the captured changed mask, then passes it through
                // updateChangedFlags before it goes to the composable.
                val flags = updateChangedFlags(changed or 1)
                Panel(
                    state as PanelState,
                    onClick,
                    style as androidx.compose.ui.Modifier,
                    content as PanelContent,
                    composer,
                    flags
                )
            }

            else -> {
                // Any variant other than 0 comes here, and only the Section constructor sets a
                // different value, which is 1.
                val flags = updateChangedFlags(changed or 1)
                Section(
                    onClick,
                    state as SectionState,
                    style as SectionStyle,
                    content as SectionContent,
                    composer,
                    flags
                )
            }
        }
    }
}
