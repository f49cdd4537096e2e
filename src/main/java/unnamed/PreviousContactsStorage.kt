// Written from their callers: PreviousContactsRepository (the store's calls and the string-set storage it reads),
// PreviousContactsStorageFactory (IPreviousContactsStorage). No file of the first commit holds them; the storage over
// SharedPreferences ("previous_contacts", a guessed name) is the plainest form.
package unnamed

import android.content.Context
import com.ixratia.app.architecture.screens.home.ride.passengerpicker.PreviousContact

/** The previous contacts of one key (the user's id). */
interface PreviousContactsStore {
    fun getContacts(key: String): List<PreviousContact>

    fun addContact(key: String, contact: PreviousContact)

    fun removeContact(key: String, contact: PreviousContact)
}

/** A set of strings per key. */
interface IPreviousContactsStorage {
    fun getStringSet(key: String): Set<String>?

    fun store(key: String, values: Set<String>)
}

class PreviousContactsPreferences(context: Context) : IPreviousContactsStorage {
    private val prefs = context.getSharedPreferences("previous_contacts", Context.MODE_PRIVATE)

    override fun getStringSet(key: String): Set<String>? = prefs.getStringSet(key, null)

    override fun store(key: String, values: Set<String>) {
        prefs.edit().putStringSet(key, values).apply()
    }
}
