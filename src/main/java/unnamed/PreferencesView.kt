/*
 * Hosts the preferences screen by inflating a layout and filling its ComposeView with Compose
 * content driven by a Redux-style store. The store and the feature descriptor come from the
 * component's resolver. The key is the full generic type when the class is in
 * SerializableTypeRegistry.SUPPORTED_TYPES, and the class otherwise. At construction, a
 * PreferencesMiddleware built from the descriptor is attached to the store and registered for
 * PreferencesEvent before the content is set. Content merges the descriptor's preference state
 * into local Compose state and renders it, and each resume sends Opened to the descriptor's
 * controller.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.platform.ComposeView
import com.ixratia.wheely.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

class PreferencesView(container: ViewGroup, component: NetworkClient) : BaseScreen(
    container,
    R.layout.view_preferences,
    null
), ReduxStoreHolder<PreferencesState, PreferencesAction> {

    override val component = component

    /**
     * The delegate resolves again on every read and keeps nothing, so each read of store or state
     * goes through the component.
     */
    @Suppress("UNCHECKED_CAST")
    override val store: Store<PreferencesState, PreferencesAction> by object :
        ReadOnlyProperty<Any?, Store<PreferencesState, PreferencesAction>> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Store<PreferencesState, PreferencesAction> {
            val storeClass = Store::class
            // Generic classes are looked up by their full type, all others by class
            val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(storeClass)) {
                DependencyKey.ByType(typeOf<Store<PreferencesState, PreferencesAction>>())
            } else {
                DependencyKey.ByClass(storeClass)
            }
            return this@PreferencesView.component.resolve(key).get() as Store<PreferencesState, PreferencesAction>
        }
    }

    /**
     * Like the store, this is looked up afresh on each access rather than held after the first
     * read.
     */
    private val featureDescriptor: PreferencesFeatureDescriptor by object :
        ReadOnlyProperty<Any?, PreferencesFeatureDescriptor> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): PreferencesFeatureDescriptor {
            val descriptorClass = PreferencesFeatureDescriptor::class
            val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(descriptorClass)) {
                DependencyKey.ByType(typeOf<PreferencesFeatureDescriptor>())
            } else {
                DependencyKey.ByClass(descriptorClass)
            }
            return this@PreferencesView.component.resolve(key).get() as PreferencesFeatureDescriptor
        }
    }

    override val state: PreferencesState
        get() = store.state

    init {
        val view: View = rootView.findViewById(R.id.view_preferences_container)
        val composeView = view as ComposeView
        val preferencesStore = store
        val descriptorClass = PreferencesFeatureDescriptor::class
        // This resolves the descriptor directly with the same key rule, producing the instance the
        // middleware is built from.
        val descriptor = component.resolve(
            if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(descriptorClass)) {
                DependencyKey.ByType(typeOf<PreferencesFeatureDescriptor>())
            } else {
                DependencyKey.ByClass(descriptorClass)
            }
        ).get() as PreferencesFeatureDescriptor
        val middleware: StoreMiddleware = PreferencesMiddleware(descriptor)
        // The middleware is attached to the store first and then listed under
        // PreferencesEvent::class in the store's middlewares.
        middleware.attach(preferencesStore)
        preferencesStore.middlewares.add(PreferencesEvent::class to middleware)
        composeView.setContent {
            // Exposes this view as LocalStoreHolder to everything composed inside Content.
            CompositionLocalProvider(LocalStoreHolder provides this@PreferencesView) {
                Content()
            }
        }
    }

    @Composable
    fun Content() {
        val featureState = collectFeatureState(featureDescriptor.preferences.state)
        // The remember block runs only on first composition, so only the initial feature state
        // must be non-null, and a null value there throws with this message.
        val uiState = remember {
            val value = requireNotNull(featureState.value) {
                "Initial state ${PreferencesUiState::class.simpleName} was null"
            }
            mutableStateOf(value, structuralEqualityPolicy())
        }
        // Later null values are skipped, so the last non-null state stays shown.
        val value = featureState.value
        if (value != null) {
            uiState.value = value
        }
        val selected = selectAsState(remember { AppModule2(8) as (PreferencesState) -> PreferencesState })
        val onAction = remember(this) { ActionCallback(2, this) }
        Render(onAction, selected, uiState, null)
    }

    override fun onResume2() {
        super.onResume2()
        // The Opened event is sent after the base resume, on every resume and not just the first.
        featureDescriptor.controller.onEvent(ControllerEvent.Opened)
    }
}
