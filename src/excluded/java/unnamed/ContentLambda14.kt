/*
 * Stores the arguments of one SecondsContent.Content call and replays that call whenever the
 * lambda is invoked.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ContentLambda14(
	private val content: CursorProvider, 
	private val modifier: Modifier, 
	private val seconds: Long, 
	private val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming flags are not used; the stored changed value, with bit 0x1 set, goes through
     * updateChangedFlags instead.
     */
    override fun invoke(composer: Composer, flags: Int) {
        SecondsContent.Content(content, modifier, seconds, composer, CommonUtils2.updateChangedFlags(changed or 0x1))
    }
}
