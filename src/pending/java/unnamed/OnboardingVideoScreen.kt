package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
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
    StoreView<OnboardingState, OnboardingResult> {

    /**
     * The lambda runs on every read, so each access to store queries the provider again.
     */
    override val store: Store<OnboardingState, OnboardingResult> by ReadOnlyProperty<Any, Store<OnboardingState, OnboardingResult>> { _, _ ->
        val storeClass = Store::class
        // Generic classes are looked up by their full type, all others by class
        val key = if (storeClass in DependencyKeys.genericClasses) {
            DependencyKey.ByType(typeOf<Store<OnboardingState, OnboardingResult>>())
        } else {
            DependencyKey.ByClass(storeClass)
        }
        this.component.provider(key).get() as Store<OnboardingState, OnboardingResult>
    }

    /**
     * This fixed name identifies the screen wherever screenName is read.
     */
    override val screenName: String = "Onboarding.Video"

    private val featureDescriptor: IntroFeatureDescriptor by ReadOnlyProperty<Any, IntroFeatureDescriptor> { _, _ ->
        val descriptorClass = IntroFeatureDescriptor::class
        val key = if (descriptorClass in DependencyKeys.genericClasses) {
            DependencyKey.ByType(typeOf<IntroFeatureDescriptor>())
        } else {
            DependencyKey.ByClass(descriptorClass)
        }
        this.component.provider(key).get() as IntroFeatureDescriptor
    }

    override val state: OnboardingState
        get() = store.state

    init {
        // Throws ClassCastException if the inflated root view is not a FrameLayout.
        val containerView = view as FrameLayout
        containerView.setComposeContent {
            // Continue and Skip each dispatch a result to the store. The third argument is always
            // null.
            OnboardingIntro(
                { dispatch(OnboardingResult.Continue) },
                { dispatch(OnboardingResult.Skip) },
                null,
            )
        }
    }

}
