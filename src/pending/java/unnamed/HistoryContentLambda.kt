// Why it waits: a compiled Compose lambda of the history screen (VJ2, k33, hJ2): names in no file; nothing builds it.
package unnamed

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Captures every argument of one call and passes them again, unchanged, on each invocation along
 * with the Composer it receives. The arity of 2 matches the two-parameter Function2 it implements.
 */
class HistoryContentLambda(
    private val state: VJ2,
    private val title: String,
    private val header: Function2<Composer, Int, Unit>,
    private val layout: k33,
    private val topBar: Function2<Composer, Int, Unit>,
    private val bottomBar: Function2<Composer, Int, Unit>,
    private val floatingAction: Function2<Composer, Int, Unit>,
    private val emptyContent: Function2<Composer, Int, Unit>,
    private val loadingContent: Function2<Composer, Int, Unit>,
    private val listContent: Function2<Composer, Int, Unit>,
    private val errorContent: Function2<Composer, Int, Unit>,
    private val enabled: Boolean,
    private val showDivider: Boolean,
    private val selected: Boolean,
    private val colors: Qu1,
    private val typography: xH1,
    private val config: mI2,
    private val overlay: Function2<Composer, Int, Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The changed parameter is not read here; both bit values are computed from the captured
     * changedFlags and defaultFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set before the value goes to am1.J, so a captured 6 becomes 7.
        val changedBits = am1.J(changedFlags or 1)

        val defaultBits = am1.J(defaultFlags)

        val stateValue = state
        val colorsValue = colors
        val typographyValue = typography

        // The captured values go in constructor order, with composer and the two computed bit
        // values after overlay, at the end.
        hJ2.C(
            stateValue,
            title,
            header,
            layout,
            topBar,
            bottomBar,
            floatingAction,
            emptyContent,
            loadingContent,
            listContent,
            errorContent,
            enabled,
            showDivider,
            selected,
            colorsValue,
            typographyValue,
            config,
            overlay,
            composer,
            changedBits,
            defaultBits,
        )
    }
}
