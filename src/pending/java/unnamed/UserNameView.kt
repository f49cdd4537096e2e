package unnamed

import android.view.ViewGroup
import kotlin.reflect.typeOf

import com.ixratia.uilib2.components.MediumCell
import com.ixratia.uilib2.components.TextField
import com.ixratia.wheely.R

class UserNameView(
    parent: ViewGroup,
    private val continueCell: MediumCell
) : BaseScreen(parent, R.layout.view_onboarding_user_name), StateBinder {

    override val analyticsScreenName = "Onboarding.Profile"

    private val firstNameField: TextField = view.findViewById(R.id.onboarding_user_name_first_name)

    private val apiComponent: ApiComponent by ValueProperty<Any, ApiComponent> { _, _ ->
        // Classes listed in DependencyKeys are looked up by their full type, all others by class
        val kClass = ApiComponent::class
        val key = if (DependencyKeys.typedClasses.contains(kClass)) {
            DependencyKey.ByType(typeOf<ApiComponent>())
        } else {
            DependencyKey.ByClass(kClass)
        }
        // Unchecked cast; a binding of another type throws ClassCastException.
        dependencies.provider(key).get() as ApiComponent
    }

    init {
        val lastNameField: TextField = view.findViewById(R.id.onboarding_user_name_last_name)
        // apiComponent is read here, so dependencies must be resolvable during construction.
        val effect = UpdateUserNameEffect(UpdateUserNameUseCase(screenScope, apiComponent.apiService))
        lifecycle.addCallbacks(StoreSubscription2(StateBinder.store(), effect))

        bindEditText(this, firstNameField.input, StateSelectors(14), UserNameStateActions::firstNameChanged)
        bindEditText(this, lastNameField.input, TextSelectors(17), UserNameStateActions::lastNameChanged)

        bindState(this, ScreenStateSelectors(18), ::updateContinueCell)

        continueCell.title = continueCell.context.getString(R.string.onboarding_continue)
        continueCell.setOnClickListener(ClickHandlers(1, this))
    }

    override fun onStart() {
        super.onStart()
        dispatch(UserNameAction.AttachedState)
        firstNameField.input.moveCursorToEnd()
    }

    private class StoreSubscription2(
        private val store: ReduxStore<AppState, IAction>,
        private val effect: UpdateUserNameEffect
    ) : ViewLifecycle.Callbacks {

        /**
         * Starts as a no-op, so onPause before any onResume does nothing.
         */
        private var unsubscribe: () -> Unit = {}

        override fun onDestroy() {}

        override fun onResume() {
            effect.setStore(store)
            // The effect handles SendUserNameState only while resumed; onPause removes the same
            // registration.
            store.middlewares.add(Pair2(UserNameAction.SendUserNameState::class, effect))
            // Replaced on each resume, so every pause undoes the latest registration.
            unsubscribe = Unsubscribe(store, effect)
        }

        override fun onPause() {
            unsubscribe()
        }

        class Unsubscribe(
            private val store: ReduxStore<AppState, IAction>,
            private val effect: UpdateUserNameEffect
        ) : () -> kotlin.Unit {

            override fun invoke() {
                // A new Pair2 is removed, which matches only if Pair2 compares by value.
                store.middlewares.remove(Pair2(UserNameAction.SendUserNameState::class, effect))
                effect.start()
            }
        }
    }

    private fun updateContinueCell(state: OnboardingState2.UserName) {
        continueCell.apply {
            showAccessory = state.showProgress
            // Title is blanked while the progress accessory shows.
            title = if (state.showProgress) "" else context.getString(R.string.onboarding_continue)
            // Enabled only when the first name has non-blank text; the last name does not affect
            // it.
            isEnabled = state.firstName.trim().isNotEmpty()
        }
    }
}
