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
    val activity: Activity,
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
     * Modals are tied to this screen's lifecycle.
     */
    val stateSubscription: ModalHolder<ProfileEditModal.Content> =
        ModalHolder(lifecycle, ModalFactories(this, 3, modalViewContainer))

    init {
        // Every edit of a cell's text, empty included, is turned into its change action.
        with(firstNameCell) {
            bindEditText(
                this@ProfileEditView,
                editText,
                TextSelectors(8),
                FirstNameChangedAction(ProfileEditActions)
            )
        }

        with(lastNameCell) {
            bindEditText(
                this@ProfileEditView,
                editText,
                NameSelectors(12),
                LastNameChangedAction(ProfileEditActions)
            )
        }

        with(emailCell) {
            bindEditText(
                this@ProfileEditView,
                editText,
                ContactSelectors(9),
                EmailChangedAction(ProfileEditActions)
            )
        }

        bind(this, ToUserMapper, ScreenCallbacks(7, this))

        // Each error handler gets the edit state and shakes its cell only when its own flag is
        // set.
        bindDistinct(this, ProfileEditStateSelector, EditSelectors(7), StateCallbacks(12, this))

        bindDistinct(this, ProfileEditStateMapper, InputSelectors(8), EmailErrorHandler(this))

        bindDistinct(this, ProfileEditStateProvider, ValidationSelectors(13), FirstNameErrorHandler(this))

        val middleware = ProfileUpdateMiddleware()
        val store = StateBinder.store()

        // The tracker subscribes the middleware on resume and removes it on pause, so updates are
        // handled only while resumed.
        lifecycle.addTracker(StoreSubscription(store, middleware))

        signOutView.setOnClickListener(ClickListeners(3, this))

        phoneNumberCell.setOnClickListener(ViewClickListeners(this, 2))

        emailCell.editText.setOnEditorActionListener(EditorActionListeners(this, 1))
    }

    override fun onStop() {
        // Hide the keyboard before the base stop runs.
        activity.hideKeyboard()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first.
        firstNameCell.editText.moveCursorToEnd()
    }

    /**
     * The store's state must be an ApplicationState or the cast throws.
     */
    override val state: ApplicationState
        get() = store().state as ApplicationState

    private class StoreSubscription(
        val store: Store<ApplicationState, IAction>,
        val middleware: ProfileUpdateMiddleware
    ) : ScreenLifecycle.Tracker {

        /**
         * Does nothing until the first resume, so an early pause has no effect.
         */
        var unsubscribe: () -> Unit = EmptyFunctions.noOp

        override fun onStart() {}

        override fun onPause() {
            unsubscribe()
        }

        /**
         * Each resume subscribes again and replaces unsubscribe with one for this store.
         */
        override fun onResume() {
            with(store) {
                middleware.subscribe(this)
                callbacks.add(ActionSubscription(ProfileEditAction.Update::class, middleware))
                unsubscribe = StoreUnsubscribe(this, middleware)
            }
        }
    }
}
