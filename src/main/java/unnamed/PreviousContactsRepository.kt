package unnamed

import com.ixratia.app.architecture.screens.home.ride.passengerpicker.PreviousContact
import java.util.Comparator

/**
 * The passenger picker's previous contacts, per user (its key). Joined: strings_setStore -> IPreviousContactsStorage
 * (the storage PreviousContactsStorageFactory hands it), lastPicked.value.toEpochMilli() -> its instant's epoch millis,
 * Hashing.compareValues -> compareValues.
 */
internal class PreviousContactsRepository(
    private val storage: IPreviousContactsStorage,
) : PreviousContactsStore {

    /**
     * A missing key yields an empty list; an entry that fails to decode throws.
     */
    override fun getContacts(key: String): List<PreviousContact> {
        return storage.getStringSet(key)
            ?.map { encodedContact ->
                JsonElementConverters.converter.decodeFromString(
                    PreviousContact.serializer(),
                    encodedContact
                )
            }
            ?.sortedWith(LastPickedComparator())
            ?: emptyList()
    }

    /**
     * Keeps at most five contacts by latest lastPicked; storage is a set, so order is rebuilt by
     * sorting on read.
     */
    override fun addContact(key: String, contact: PreviousContact) {
        // The new contact goes first so that it wins over an equal stored one
        val encodedContactsToStore =
            (listOf(contact) + getContacts(key))
                .asSequence()
                .distinct()
                .sortedByDescending { it.lastPicked.value.toEpochMilli() }
                .take(5)
                .map { JsonElementConverters.converter.encodeToString(PreviousContact.serializer(), it) }
                .toSet()
        storage.store(key, encodedContactsToStore)
    }

    /**
     * Rewrites the stored set without contact; an absent contact leaves it unchanged.
     */
    override fun removeContact(key: String, contact: PreviousContact) {
        val encodedContactsToStore =
            (getContacts(key) - contact)
                .map { JsonElementConverters.converter.encodeToString(PreviousContact.serializer(), it) }
                .toSet()

        storage.store(key, encodedContactsToStore)
    }

    // Most recently picked first
    private class LastPickedComparator : Comparator<PreviousContact> {
        /**
         * Arguments are swapped so larger epoch millis sort first, e.g. 200 before 100.
         */
        override fun compare(contact1: PreviousContact, contact2: PreviousContact): Int {
            return compareValues(contact2.lastPicked.value.toEpochMilli(), contact1.lastPicked.value.toEpochMilli())
        }
    }
}
