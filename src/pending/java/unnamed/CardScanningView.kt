// Why it waits: nothing in the build opens the card scanner (no sender of CardEntryEvent.ScanCard; the add-card
// screen's scanner host is lost, its cardScanRequest read only). The screen names CameraPreviewView (CameraX's preview
// view, not served), CardRecognitionStyle, CardScanningPresenter, CardScanningHost, ScanCardExternalActionCreator
// (ScoreSource is in as the scanner's events), fillBox, TintedIcon, MiscHelpers.insetsPadding, in no file, and
// overrides BaseScreen's final onBackPressed. Card recognition itself is in (CardRecognitionViewModelTest).
package unnamed

import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.ixratia.wheely.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.typeOf

/**
 * A screen that shows a full-screen camera preview under a scanning frame and a close icon drawn
 * in Compose. For each period in which the screen is attached, it binds a CardRecognitionViewModel
 * to the store as middleware for CardRecognized actions.
 */
class CardScanningView(container: ViewGroup, component: NetworkClient) :
    BaseScreen(container, R.layout.view_card_scanning, component),
    ReduxStoreHolder<CardRecognitionState, CardRecognition> {

    /**
     * One preview instance serves two roles: Compose embeds it through AndroidView, and its
     * surface provider is passed to the view model.
     */
    private val preview = CameraPreviewView(context)

    // delegates resolved from the screen's injector
    private val style: CardRecognitionStyle by ReadOnlyProperty<Any?, CardRecognitionStyle> { _, _ ->
        val type = CardRecognitionStyle::class
        // Classes listed as parameterized are looked up by their full type, generic arguments
        // included, and all other classes by class alone. Because ReadOnlyProperty runs this
        // lambda on every read, each access asks the provider again.
        val key = if (type in DependencyKeys.parameterizedClasses) {
            DependencyKey.ByType(typeOf<CardRecognitionStyle>())
        } else {
            DependencyKey.ByClass(type)
        }
        component.provider(key).get() as CardRecognitionStyle
    }

    /**
     * The same presenter is handed to the view model and read by the Compose content for the frame
     * state.
     */
    private val presenter = CardScanningPresenter(object {})

    override val store: Store<CardRecognitionState, CardRecognition> by ReadOnlyProperty<Any?, Store<CardRecognitionState, CardRecognition>> { _, _ ->
        val type = Store::class
        val key = if (type in DependencyKeys.parameterizedClasses) {
            DependencyKey.ByType(typeOf<Store<CardRecognitionState, CardRecognition>>())
        } else {
            DependencyKey.ByClass(type)
        }
        @Suppress("UNCHECKED_CAST")
        (component.provider(key).get() as Store<CardRecognitionState, CardRecognition>)
    }

    private val externalActionCreator: ScanCardExternalActionCreator by ReadOnlyProperty<Any?, ScanCardExternalActionCreator> { _, _ ->
        val type = ScanCardExternalActionCreator::class
        val key = if (type in DependencyKeys.parameterizedClasses) {
            DependencyKey.ByType(typeOf<ScanCardExternalActionCreator>())
        } else {
            DependencyKey.ByClass(type)
        }
        component.provider(key).get() as ScanCardExternalActionCreator
    }

    init {
        val composeView: ComposeView = view.findViewById(R.id.card_scanning_compose)
        composeView.setContent {
            ComposeContent()
        }

        val host = requireView() as CardScanningHost
        val surfaceProvider = preview.surfaceProvider
        val viewModel: CardRecognitionViewModel = ViewHelpers.createStore(this) {
            CardRecognitionViewModel(host, surfaceProvider, this, presenter)
        }
        // Reading store once here lets every attach and detach of the listener below work on the
        // same instance.
        val screenStore = store

        // The recognition middleware is bound to the store only while the screen is attached
        lifecycle.register(object : ScreenLifecycle.Listener {
            // This starts as a no-op, so a detach before any attach does nothing. Each attach
            // replaces it with the matching undo.
            var unbind: () -> Unit = {}

            override fun onDestroyed() {}

            override fun onDetached() {
                unbind()
            }

            override fun onAttached() {
                @Suppress("UNCHECKED_CAST")
                val typedStore = screenStore as Store<CardRecognitionState, Action2>
                viewModel.attach(typedStore)
                // The undo below removes an entry built from the same action class and view model,
                // and only then detaches the view model. This reverses the attach steps in the
                // opposite order.
                typedStore.middlewares.add(MiddlewareEntry(CardRecognition.CardRecognized::class, viewModel))
                unbind = {
                    typedStore.middlewares.remove(MiddlewareEntry(CardRecognition.CardRecognized::class, viewModel))
                    viewModel.detach()
                }
            }
        })
    }

    override fun onResume2() {
        super.onResume2()
        // The keyboard is hidden every time the screen resumes, not only on the first show.
        KeyboardUtils.hideKeyboard(requireView())
    }

    override val state: CardRecognitionState
        get() = store.state

    /**
     * The system back action and the close icon both end here and dispatch the close action built
     * by the injected creator.
     */
    override fun onBackPressed() {
        dispatch(externalActionCreator.createCloseAction())
    }

    /**
     * Camera preview with the scanning frame and a close button on top.
     */
    @Composable
    fun ComposeContent() {
        Box(modifier = Modifier.fillMaxSize()) {
            AndroidView(factory = { preview }, modifier = Modifier.fillMaxSize())
            // This is drawn over the preview using the presenter's frame state, the two widths
            // from the companion, and the style's frame and overlay colors.
            fillBox(BAR_WIDTH, GAP_WIDTH, presenter.frameState(), style.frameColor(), style.overlayColor())
            Box(modifier = Modifier.fillMaxSize()) {
                // The icon gets window-inset padding plus 10 dp, and a tap runs the same path as
                // back.
                val closeModifier = MiscHelpers.insetsPadding(Modifier)
                    .padding(10.dp)
                    .clickable { onBackPressed() }
                TintedIcon(
                    painterResource(R.drawable.ic_x_thin_m),
                    style.closeIconColor(),
                    closeModifier
                )
            }
        }
    }

    companion object {
        val BAR_WIDTH = 6.dp
        val GAP_WIDTH = 3.dp
    }
}
