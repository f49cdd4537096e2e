/*
 * Onboarding intro screen that inflates its layout and fills the root with Compose content. Its
 * store and feature descriptor are resolved from the DI component through property delegates.
 * Continue and Skip results go to onReceive, and state always reads through to the store.
 */
package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.Modifier
import com.ixratia.wheely.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.typeOf

/**
 * Onboarding intro page view.
 */
class OnboardingVideoScreen(
    containerView: ViewGroup,
    component: DiComponent
) : ComponentScreen(containerView, R.layout.view_onboarding_redesign, component),
    StoreView<OnboardingState3, OnboardingResult> {

    /**
     * ReadOnlyProperty runs this lambda on every read, so each access rebuilds the key and asks
     * the component again. Whether the same store comes back depends on the provider.
     */
    override val store: Store<OnboardingState3, OnboardingResult> by ReadOnlyProperty<Any, Store<OnboardingState3, OnboardingResult>> { _, _ ->
        val storeClass = Store::class
        // Generic classes are looked up by their full type, all others by class
        val key = if (storeClass in DependencyKeys.genericClasses) {
            DependencyKey.ByType(typeOf<Store<OnboardingState3, OnboardingResult>>())
        } else {
            DependencyKey.ByClass(storeClass)
        }
        // The cast checks only the class and not the type arguments, so a mismatched store fails
        // later, where its state or results are used.
        this.component.provider(key).get() as Store<OnboardingState3, OnboardingResult>
    }

    override val screenName: String = "Onboarding.Video"

    /**
     * Resolved the same way as the store, again on every read.
     */
    private val featureDescriptor: IntroFeatureDescriptor by ReadOnlyProperty<Any, IntroFeatureDescriptor> { _, _ ->
        val descriptorClass = IntroFeatureDescriptor::class
        val key = if (descriptorClass in DependencyKeys.genericClasses) {
            DependencyKey.ByType(typeOf<IntroFeatureDescriptor>())
        } else {
            DependencyKey.ByClass(descriptorClass)
        }
        this.component.provider(key).get() as IntroFeatureDescriptor
    }

    /**
     * Nothing is cached here: each read goes through the store delegate, and so through the
     * provider.
     */
    override val state: OnboardingState3
        get() = store.state

    init {
        // Construction throws ClassCastException if the layout's root view is not a FrameLayout.
        val containerView = view as FrameLayout
        containerView.setComposeContent {
            // Continue and Skip each dispatch a result to the store. The third argument is the
            // default modifier.
            OnboardingIntro(
                { onReceive(OnboardingResult.Continue) },
                { onReceive(OnboardingResult.Skip) },
                Modifier,
            )
        }
    }

}
