// Written from its callers: RideModalView (the ride's catalog modal: its content holder from createContent,
// isDismissable, clearFocus and the hook it sends the back action from) and ModalActivityDelegate (the ride's chat,
// once on a second base of the same job, ModalDelegate: createPresenter, cancellable, dismissActivity/onDismissed);
// the RideContainer (ContainerController) and ActivityPanelLayout (PanelLayout) are modals of the same shape
// under other names.
package unnamed

import android.view.ViewGroup
import androidx.annotation.StringRes
import com.ixratia.wheely.R

/**
 * A modal that holds one content view holder, made by createContent into the modal's content
 * container the first time the modal resumes (after the subclass's fields are set). The content
 * resumes and pauses with its view's attachment, as every InflatedViewHolder does.
 */
abstract class ModalScreen(
    container: ViewGroup,
    @StringRes private val nameRes: Int?,
) : BaseScreen(container, R.layout.view_modal_screen) {

    private val contentContainer: ViewGroup = view.findViewById(R.id.modal_screen_content)

    /** The content holder, null until the modal first resumes. */
    var content: InflatedViewHolder? = null
        private set

    abstract fun createContent(contentContainer: ViewGroup): InflatedViewHolder

    /** Whether the user may dismiss the modal with a back press. */
    open val isDismissable: Boolean
        get() = false

    /** Told when the modal goes away, so nothing in it keeps the focus (or the keyboard). */
    open fun clearFocus() {}

    /** Told when the user dismisses the modal; the modal says what the store is told. */
    open fun logScreenView() {}

    override val name: String
        get() = nameRes?.let(context::getString) ?: super.name

    override fun onResume() {
        if (content == null) {
            val holder = createContent(contentContainer)
            content = holder
            contentContainer.addView(holder.view)
        }
        super.onResume()
    }

    override fun onPause() {
        clearFocus()
        super.onPause()
    }

    override fun handleBackPress() {
        if (isDismissable) {
            logScreenView()
        }
    }
}
