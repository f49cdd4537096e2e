/*
 * Keeps a ReduxEditText in step with a string flow collected in scope, writing through
 * setTextSuppressingWatchers.
 */
package unnamed

import com.ixratia.coreandroid.ui.ReduxEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Shows each value of [displayStateFlow] that differs from the current text.
 * */
fun ReduxEditText.setDisplayStateSubscriber(
    scope: CoroutineScope,
    displayStateFlow: Flow<String>,
) {
    scope.launch {
        // collectLatest cancels handling of an older value once a newer one arrives.
        displayStateFlow.collectLatest { status ->
            if (status != text.toString()) {
                // Only differing text is written, and the cursor then moves to the end.
                setTextSuppressingWatchers(status).also { setSelection(length()) }
            }
        }
    }
}
