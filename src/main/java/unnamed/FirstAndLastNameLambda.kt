// The device contact's first and last name (the first commit's FirstAndLastNameTask), read by the list contact's
// pick (PassengerPickerReducer's ChatInputAction.ContactSelected). Joined: its ContactsQueryConfig is the build's
// ContactsLoader (detailProjection: the structured name's given and family name columns, read by position).
// Internal, as the FirstAndLastName it returns is.
package unnamed

import android.provider.ContactsContract
import com.ixratia.app.architecture.screens.home.ride.passengerpicker.FirstAndLastName
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class FirstAndLastNameLambda(
    private val interactor: ContactsLoader,
    private val contactId: Long,
) {
    suspend operator fun invoke(): FirstAndLastName {
        // The content resolver query blocks, so it runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { cancellableContinuation ->
                val t = cancellableContinuation

                // Selects rows of the structured-name mime type for this contact. Projection
                // columns 0 and 1 are read as first and last name, so their order matters.
                val cursor = interactor.context.contentResolver.query(
                    ContactsContract.Data.CONTENT_URI,
                    interactor.detailProjection,
                    "mimetype = ? AND contact_id = ?",
                    arrayOf(
                        "vnd.android.cursor.item/name",
                        contactId.toString()
                    ), null
                )

                // A null cursor and a cursor with no rows both give a result with both names null.
                if (cursor == null) {
                    t.resume(FirstAndLastName(null, null))
                    return@suspendCancellableCoroutine
                }

                if (cursor.moveToFirst()) {
                    t.resume(
                        FirstAndLastName(
                            cursor.getString(0),
                            cursor.getString(1)
                        )
                    )
                } else {
                    t.resume(FirstAndLastName(null, null))
                }
                cursor.close()

                t.invokeOnCancellation {
                    cursor.close()
                }
            }
        }
    }
}
