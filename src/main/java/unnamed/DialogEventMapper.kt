package unnamed

import androidx.fragment.app.DialogFragment
import io.reactivex.functions.Function

/** Turns each bus event into the dialogs it asks the activity to show: a dialog put on the bus, or none. */
object DialogEventMapper : Function<Any, List<DialogFragment>> {
    override fun apply(event: Any): List<DialogFragment> =
        if (event is DialogFragment) listOf(event) else emptyList()
}
