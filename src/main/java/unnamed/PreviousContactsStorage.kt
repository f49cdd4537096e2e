// Written from their callers: PreviousContactsRepository (the store's calls and the string-set storage it reads),
// PreviousContactsStorageFactory (IPreviousContactsStorage). No file of the first commit holds them. The storage is the
// one PreferencesHolderFactory builds over PreviousPassengersPrefs (PreviousPassengersStoreFactory's "previous_passengers").
package unnamed

import android.content.SharedPreferences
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

class PreviousContactsPreferences(private val prefs: SharedPreferences) : IPreviousContactsStorage {

    override fun getStringSet(key: String): Set<String>? = prefs.getStringSet(key, null)

    override fun store(key: String, values: Set<String>) {
        prefs.edit().putStringSet(key, values).apply()
    }
}
