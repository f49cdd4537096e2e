package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

// Written from its callers: PreferencesView (its store, descriptor, middleware, Content and Render), PreferenceOptionUpdate
// (PreferencesAction.ListenerEvent(optionKey, preferenceKey)), MappingFunction7 case 10 (PreferencesState.menuState) and
// AppModule2 case 8 (a selector over PreferencesState). No file of the first commit holds the preferences modal's Compose
// feature; this is its plainest working form. The preferences themselves live in the app store (Screen.HomeScreen.preferences,
// a HomePreferencesState that the app's preference middleware loads and updates); the feature shows them and sends the
// chosen option back there as PreferenceUpdateState.ItemInMenuSelected.

/** The modal's own state: the key of the preference whose options are open, or null while none is. */
data class PreferencesState(val menuState: String? = null) : State

/** What the modal's store takes. */
sealed interface PreferencesAction : Action {
    /** A preference was tapped: its options open. */
    data class OpenMenu(val preferenceKey: String) : PreferencesAction

    /** An option of a preference was chosen. */
    data class ListenerEvent(val optionKey: String, val preferenceKey: String) : PreferencesAction, PreferencesEvent
}

/** The actions PreferencesMiddleware takes (PreferencesView registers it under this class). */
interface PreferencesEvent : Action

/** The app store's preferences are the state the modal shows. */
typealias PreferencesUiState = HomePreferencesState

/** Opens the options of a tapped preference and closes them once one is chosen. */
object PreferencesReducer : Reducer<PreferencesAction, PreferencesState, PreferencesState> {
    override fun reduce(action: PreferencesAction, substate: PreferencesState, context: PreferencesState): PreferencesState =
        when (action) {
            is PreferencesAction.OpenMenu -> substate.copy(menuState = action.preferenceKey)
            is PreferencesAction.ListenerEvent -> substate.copy(menuState = null)
        }
}

/** The modal's events that PreferencesController handles. */
sealed interface ControllerEvent {
    data object Opened : ControllerEvent
}

/** Tracks the modal's opening, as the app's other modals do ("X - Open"). */
class PreferencesController {
    fun onEvent(event: ControllerEvent) {
        when (event) {
            ControllerEvent.Opened -> {
                val event = ActionEvent("Preferences - Open", null, listOf(EventSource.SNOWPLOW))
                Analytics.scope.launch { Analytics.log(event) }
            }
        }
    }
}

/** The app store's side of the feature: the preferences as they stand, and where a chosen option goes. */
class PreferencesFeature(private val appStore: ReduxStore<AppState, Action>, scope: CoroutineScope) {

    /** The home screen's preferences, or null while another root screen is shown. */
    val state: StateFlow<PreferencesUiState?> =
        appStore.select(::homePreferences).stateIn(scope, SharingStarted.Eagerly, homePreferences(appStore.state))

    fun select(optionKey: String, preferenceKey: String) =
        appStore.onReceive(PreferenceUpdateState.ItemInMenuSelected(optionKey, preferenceKey))

    private companion object {
        fun homePreferences(state: AppState): PreferencesUiState? = (state.currentScreenState as? Screen.HomeScreen)?.preferences
    }
}

/** What the preferences modal's scope binds for PreferencesView: the feature and its controller. */
class PreferencesFeatureDescriptor(val preferences: PreferencesFeature, val controller: PreferencesController)

/** Sends a chosen option on to the app store; the modal's own reducer still closes the options. */
class PreferencesMiddleware(private val descriptor: PreferencesFeatureDescriptor) : ReduxComponent<PreferencesEvent, PreferencesState>() {
    override fun isRelevant(action: PreferencesEvent, state: PreferencesState): Boolean {
        if (action is PreferencesAction.ListenerEvent) {
            descriptor.preferences.select(action.optionKey, action.preferenceKey)
        }
        return false
    }
}

/** The store holder the modal's content is composed for. */
val LocalStoreHolder = staticCompositionLocalOf<ReduxStoreHolder<*, *>?> { null }

/** A feature's state as Compose state, starting from its current value. */
@Composable
fun <T> collectFeatureState(state: StateFlow<T>): androidx.compose.runtime.State<T> = state.collectAsState()

/** PreferencesView's Content callback: case 2 sends the action to the view's store. */
class ActionCallback(private val kind: Int, private val target: Any) : (PreferencesAction) -> Unit {
    override fun invoke(action: PreferencesAction) {
        when (kind) {
            2 -> (target as PreferencesView).onReceive(action)
        }
    }
}

/**
 * The preferences list: each preference with its selected option; a tapped preference lists its options, and a
 * tapped option is sent as ListenerEvent.
 */
@Composable
fun Render(
    onAction: (PreferencesAction) -> Unit,
    state: androidx.compose.runtime.State<PreferencesState>,
    uiState: androidx.compose.runtime.State<PreferencesUiState>,
    modifier: Modifier?,
) {
    val preferences = uiState.value.preferences.orEmpty()
    Column((modifier ?: Modifier).fillMaxWidth()) {
        for (preference in preferences) {
            val selected = preference.options.firstOrNull { it.key == preference.selected_option_key }
            Column(
                Modifier.fillMaxWidth().clickable { onAction(PreferencesAction.OpenMenu(preference.key)) }.padding(16.dp),
            ) {
                Text(preference.title)
                if (selected != null) {
                    Text(selected.short_title ?: selected.title)
                }
            }
            if (state.value.menuState == preference.key) {
                for (option in preference.options) {
                    Column(
                        Modifier.fillMaxWidth()
                            .clickable { onAction(PreferencesAction.ListenerEvent(option.key, preference.key)) }
                            .padding(start = 32.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                    ) {
                        Text(option.title)
                        option.description?.let { Text(it) }
                    }
                }
            }
        }
    }
}
