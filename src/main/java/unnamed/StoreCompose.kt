package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView

// Written from their callers (NewOnboardingViewHolder, PhoneNumberView): no file of the first commit holds them.

/** The selected part of the store's state as Compose state: recomposes when it changes. */
@Composable
fun <S : State, A : Action, T> ReduxStoreHolder<S, A>.selectAsState(selector: (S) -> T): androidx.compose.runtime.State<T> {
    val flow = remember(this, selector) { select(selector) }
    return flow.collectAsState(selector(state))
}

/** Shows content in this view group, through a Compose view added as its child. */
fun ViewGroup.setContent(content: @Composable () -> Unit) {
    val composeView = ComposeView(context)
    composeView.setContent(content)
    addView(composeView)
}

/** setContent under the name the redesign's intro calls it by. */
fun ViewGroup.setComposeContent(content: @Composable () -> Unit) = setContent(content)
