package unnamed

import android.view.ViewGroup

import com.ixratia.uilib2.components.MediumCell
import com.ixratia.uilib2.components.TextField
import com.ixratia.wheely.R

// Written from its callers: StackRouter (the onboarding's e-mail step, OnboardingState2.UserEmail, type 5 between the
// name and card steps, had no view in the first commit), UpdateEmailHandler (the middleware its continue starts,
// ProfileAction.SendUserEmail, which saves the step's e-mail through UserRepository) and the first commit's lens of
// the step's emailInputState (FunctionDispatcher case 16, inline below as EmailInputStateSelector). In UserNameView's
// shape; GUESSES: its one field, continue enabled for any non-blank text (the handler tells an invalid e-mail), the
// invalid e-mail's shake as the phone and code steps' (bindInputState).
/** The onboarding's e-mail step: one e-mail field; continue saves it. */
class UserEmailView(
    parent: ViewGroup,
    private val continueCell: MediumCell
) : BaseScreen(parent, R.layout.view_onboarding_user_email), StateBinder {

    private val emailField: TextField = view.findViewById(R.id.onboarding_user_email_email)

    // Looked up in the screen's scope, as UserNameView's is.
    private val apiComponent: ApiComponent by inject()

    init {
        val handler = UpdateEmailHandler(UserRepository(scope, apiComponent.passenger), EmailValidator)
        lifecycle.add(HandlerSubscription(StateBinder.appStore(), handler))

        ReduxStoreHolder.StoreDefaults.bindEditText(EmailSelector, { email: String -> UserEmailEvent.EmailChanged(email) }, this, this, emailField.input)
        observe(this, EmailInputStateSelector) { state -> state?.let { bindInputState(emailField, it, UserEmailEvent.ClearEmailShake) } }
        bindState(this, UserEmailStateSelector, ::updateContinueCell)

        continueCell.title = continueCell.context.getString(R.string.onboarding_continue)
        continueCell.setOnClickListener { dispatch(ProfileAction.SendUserEmail) }
    }

    override fun onStart() {
        super.onStart()
        emailField.input.moveCursorToEnd()
    }

    private fun updateContinueCell(state: OnboardingState2.UserEmail) {
        continueCell.apply {
            showAccessory = state.showProgress
            title = if (state.showProgress) "" else context.getString(R.string.onboarding_continue)
            isEnabled = state.email.isNotBlank()
        }
    }

    /** The step is on top of the onboarding stack while the view is started; a lens off the step throws, ending its binding. */
    private object EmailSelector : (AppState) -> String {
        override fun invoke(state: AppState): String = state.getOrderSettingsState()!!.email
    }

    private object UserEmailStateSelector : (AppState) -> OnboardingState2.UserEmail {
        override fun invoke(state: AppState): OnboardingState2.UserEmail = state.getOrderSettingsState()!!
    }

    /** FunctionDispatcher case 16: the step's input state, null off the step. */
    private object EmailInputStateSelector : (AppState) -> InputState? {
        override fun invoke(state: AppState): InputState? = state.getOrderSettingsState()?.emailInputState
    }

    /** The handler answers SendUserEmail while the view is started, as UserNameView's name effect does. */
    private class HandlerSubscription(
        private val store: ReduxStore<AppState, IAction>,
        private val handler: UpdateEmailHandler
    ) : ScreenLifecycle.LifecycleEventDispatcher {

        override fun onDestroy() {}

        override fun onStart() {
            handler.attach(store)
            store.middlewares.add(MiddlewareEntry(ProfileAction.SendUserEmail::class, handler))
        }

        override fun onStop() {
            store.middlewares.remove(MiddlewareEntry(ProfileAction.SendUserEmail::class, handler))
            handler.detach()
        }
    }
}
