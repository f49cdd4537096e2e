package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ixratia.uilib.components.Cell
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.wheely.R

/**
 * Profile edit screen: text cells send change actions, and error flags in state shake the matching
 * cell.
 */
class ProfileEditView(
    @JvmField val activity: Activity,
    modalViewContainer: ViewGroup,
    container: ViewGroup,
    override val component: Component,
) : BaseScreen(container, R.layout.view_profile_edit),
    StateBinder {

    val firstNameCell: EditTextCell = view.findViewById(R.id.profile_edit_user_first_name)
    private val lastNameCell: EditTextCell = view.findViewById(R.id.profile_edit_user_last_name)
    val phoneNumberCell: Cell = view.findViewById(R.id.profile_edit_user_phone_number)
    val emailCell: EditTextCell = view.findViewById(R.id.profile_edit_user_email)
    val signOutView: View = view.findViewById(R.id.profile_edit_sign_out)

    /**
     * Modals are tied to this screen's lifecycle. The phone change (the modal state's PhoneInput)
     * opens over the modal container with this screen's scope (DispatchingFunction7 case 3).
     */
    val stateSubscription: ModalContentHost<LoginState.PhoneInput> =
        ModalContentHost(lifecycle) { PhoneChangeScreen(activity, modalViewContainer, modalViewContainer, component) }

    init {
        // Every edit of a cell's text, empty included, is turned into its change action. While the
        // edit modal is closing (no edit state) the field shows empty text.
        ReduxStoreHolder.StoreDefaults.bindEditText(
            { state: AppState -> state.getOrderMainState()?.firstName.orEmpty() },
            FirstNameChangedAction(ProfileFormAction),
            this,
            this,
            firstNameCell.editText
        )

        ReduxStoreHolder.StoreDefaults.bindEditText(
            { state: AppState -> state.getOrderMainState()?.lastName.orEmpty() },
            LastNameChangedAction(ProfileFormAction),
            this,
            this,
            lastNameCell.editText
        )

        ReduxStoreHolder.StoreDefaults.bindEditText(
            { state: AppState -> state.getOrderMainState()?.email.orEmpty() },
            EmailChangedAction(ProfileFormAction),
            this,
            this,
            emailCell.editText
        )

        // The phone cell shows the user's number (ScreenActionFunction case 7).
        bindState(this, ToUserMapper) { user -> phoneNumberCell.title = user.phone.format() }

        // The phone change modal follows the edit state's modal; it is rendered again only when
        // the modal's class changes (SelectorFunction4 case 7, LambdaAdapter case 12). The
        // keyboard is hidden only when there is no modal at all.
        bindDistinct(this, ProfileEditStateSelector, { it.modalState?.javaClass }) { modal ->
            val dialog = modal.modalState
            stateSubscription.show(dialog as? LoginState.PhoneInput)
            if (dialog == null) {
                rootView.hideKeyboard()
            }
        }

        // Each error handler gets the edit state and shakes its cell only when its own flag is
        // set (ServiceModuleFunction case 8, MultiFunction1 case 13 give the flags as keys).
        bindDistinct(this, ProfileEditStateMapper, { it.emailInvalid }, EmailErrorHandler(this))

        bindDistinct(this, ProfileEditStateProvider, { it.firstNameInvalid }, FirstNameErrorHandler(this))

        val middleware = ProfileUpdateMiddleware()
        val store = StateBinder.appStore()

        // The tracker subscribes the middleware on resume and removes it on pause, so updates are
        // handled only while resumed.
        lifecycle.add(StoreSubscription(store, middleware))

        // Sign out hides the keyboard and logs out.
        signOutView.setOnClickListener(ClickActionListener3(3, this))

        phoneNumberCell.setOnClickListener { dispatchAction(ProfileFormAction.PhoneClicked) }

        // The keyboard's action on the email field submits the form.
        emailCell.editText.setOnEditorActionListener { _, _, _ ->
            dispatchAction(ProfileFormAction.Submit)
            true
        }
    }

    /** The form's back is the store's back action, as the profile's own: ProfileEditReducer closes the form when no inner modal is open. */
    override fun handleBackPress() = dispatchAction(EmptyContextHolder)

    override fun onStop() {
        // Hide the keyboard before the base stop runs.
        activity.hideKeyboardIn()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first.
        firstNameCell.editText.moveCursorToEnd()
    }

    override val state: ApplicationState
        get() = store().state

    private class StoreSubscription(
        val store: Store<AppState, Action>,
        val middleware: ProfileUpdateMiddleware
    ) : ScreenLifecycle.LifecycleEventDispatcher {

        /**
         * Does nothing until the first resume, so an early pause has no effect.
         */
        var unsubscribe: () -> Unit = {}

        override fun onDestroy() {}

        override fun onStop() {
            unsubscribe()
        }

        /**
         * Each resume subscribes again and replaces unsubscribe with one for this store.
         */
        override fun onStart() {
            middleware.attach(store)
            store.middlewares.add(MiddlewareEntry(ProfileFormAction.Submit::class, middleware))
            unsubscribe = StoreUnsubscribe(store, middleware)
        }
    }
}
