/*
 * UI state for one option: text, optional detail, optional click action and a confirmation state.
 */
package unnamed

import com.ixratia.app.design.ConfirmationAction

data class ChauffeurForDayOptionState(
    val text: String,
    val detail: String?,
    val onClickAction: Action2?,
    val state: ConfirmationAction.State
) {
    /**
     * The output is labelled ChauffeurAForDayOptionViewModel rather than this class's name.
     */
    override fun toString(): String =
        "ChauffeurAForDayOptionViewModel(text=$text, detail=$detail, onClickAction=$onClickAction, state=$state)"
}
