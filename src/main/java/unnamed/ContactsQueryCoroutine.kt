/*
 * Reads the device's phone contacts sorted by display name and returns them as Contact objects,
 * resuming the coroutine once the cursor has been read through.
 */
package unnamed

import android.provider.ContactsContract
import com.ixratia.app.architecture.screens.home.ride.passengerpicker.Contact
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ContactsQueryCoroutine(
    private val config: ContactsLoader
) {
    /**
     * The query and the whole cursor walk run synchronously inside the suspend block on the
     * caller's thread, and a null cursor resumes with an empty list.
     */
    suspend operator fun invoke(): List<Contact> =
        suspendCancellableCoroutine { cont ->
            val cursor = config.run {
                context.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    contactProjection,
                    null,
                    null,
                    "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} ASC"
                )
            }
            if(cursor == null) {
                cont.resume(emptyList())
            }
            else {
                val contacts = mutableListOf<Contact>()
                while(cursor.moveToNext()) {
                    // Columns 0 to 4 are read by position, so they must match the order of
                    // contactProjection's columns.
                    contacts.add(
                        Contact(
                            cursor.getLong(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getInt(3),
                            cursor.getString(4)
                        )
                    )
                }
                cursor.close()
                cont.resume(contacts)
                cont.invokeOnCancellation { cursor.close() }
            }
        }
}
