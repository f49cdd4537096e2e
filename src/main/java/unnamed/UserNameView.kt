package unnamed

import android.view.ViewGroup

import com.ixratia.uilib2.components.MediumCell
import com.ixratia.uilib2.components.TextField
import com.ixratia.wheely.R

class UserNameView(
    parent: ViewGroup,
    private val continueCell: MediumCell
) : BaseScreen(parent, R.layout.view_onboarding_user_name), StateBinder {

    override val screenName = "Onboarding.Profile"

    private val firstNameField: TextField = view.findViewById(R.id.onboarding_user_name_first_name)

    // Looked up in the screen's scope on every read (by full type or by class, as keyOf
    // decides); a binding of another type throws ClassCastException.
    private val apiComponent: ApiComponent by inject()

    init {
        val lastNameField: TextField = view.findViewById(R.id.onboarding_user_name_last_name)
        // apiComponent is read here, so dependencies must be resolvable during construction.
        val effect = UpdateUserNameEffect(UpdateUserNameUseCase(scope, apiComponent.passenger))
        lifecycle.add(StoreSubscription2(StateBinder.appStore(), effect))

        ReduxStoreHolder.StoreDefaults.bindEditText(FirstNameSelector(14), UserNameStateActions::firstNameChanged, this, this, firstNameField.input)
        ReduxStoreHolder.StoreDefaults.bindEditText(LastNameSelector(17), UserNameStateActions::lastNameChanged, this, this, lastNameField.input)

        bindState(this, UserNameStateSelector(18), ::updateContinueCell)

        continueCell.title = continueCell.context.getString(R.string.onboarding_continue)
        // ClickHandler7's case 1 (its case 0 is a route cell's), kept inline.
        continueCell.setOnClickListener(ClickHandler7(1, this))
    }

    override fun onStart() {
        super.onStart()
        dispatch(ChatSessionAction.AttachedState)
        firstNameField.input.moveCursorToEnd()
    }

    private class StoreSubscription2(
        private val store: ReduxStore<AppState, IAction>,
        private val effect: UpdateUserNameEffect
    ) : ScreenLifecycle.LifecycleEventDispatcher {

        /**
         * Starts as a no-op, so onStop before any onStart does nothing.
         */
        private var unsubscribe: () -> Unit = {}

        override fun onDestroy() {}

        override fun onStart() {
            effect.attach(store)
            // The effect handles SendUserNameState only while resumed; onStop removes the same
            // registration.
            store.middlewares.add(MiddlewareEntry(ChatSessionAction.SendUserNameState::class, effect))
            // Replaced on each start, so every stop undoes the latest registration.
            unsubscribe = Unsubscribe(store, effect)
        }

        override fun onStop() {
            unsubscribe()
        }

        class Unsubscribe(
            private val store: ReduxStore<AppState, IAction>,
            private val effect: UpdateUserNameEffect
        ) : () -> kotlin.Unit {

            override fun invoke() {
                // A new entry is removed, which matches as Pair compares by value.
                store.middlewares.remove(MiddlewareEntry(ChatSessionAction.SendUserNameState::class, effect))
                // The first commit's start here stands for detach (as OnboardingScreen's start/stop).
                effect.detach()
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
