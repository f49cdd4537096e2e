package unnamed

import android.content.Context
import android.provider.ContactsContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Written from its callers: PassengerPickerView (ContactsLoader(scope, context)), PassengerPickerReducer (its scope and
// the running load's job, the first commit's loadContactsJob) and ContactsQueryCoroutine (the first commit's
// ContactsQueryConfig there: the context and contactProjection, whose five columns it reads by position as a Contact's
// id, name, phone, type and label), and FirstAndLastNameLambda (the first commit's FirstAndLastNameTask: detailProjection,
// whose first two columns it reads as the given and family name) with the reducer's getFirstAndLastNameJob. No file
// of the first commit holds it.

/** Reads the device contacts for the passenger picker in [scope]. */
class ContactsLoader(val scope: CoroutineScope, val context: Context) {

    /** One row per phone entry: the contact's id, its display name, the number, its type and its label. */
    val contactProjection: Array<String> = arrayOf(
        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
        ContactsContract.CommonDataKinds.Phone.NUMBER,
        ContactsContract.CommonDataKinds.Phone.TYPE,
        ContactsContract.CommonDataKinds.Phone.LABEL,
    )

    /** A contact's structured name: its given name, then its family name. */
    val detailProjection: Array<String> = arrayOf(
        ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
        ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
    )

    /** The contacts load still running, if any. */
    var loadContactsJob: Job? = null

    /** The name lookup of a picked contact still running, if any. */
    var getFirstAndLastNameJob: Job? = null
}
