package unnamed

import android.net.Uri
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream

/**
 * Type converters between work data types and their stored forms.
 */
object WorkConverters {
    /**
     * Retrieves the WorkState equivalent to the given id.
     *
     * @param id The id to convert to the WorkState.
     * @return The WorkState equivalent to the given id.
     * @throws IllegalArgumentException Thrown when the id does not have a matching WorkState.
     */
    fun toState(id: Int) = when (id) {
        // These ids are the stored form and must stay paired with stateToId; renumbering breaks
        // reading stored values.
        0 -> WorkState.ENQUEUED
        1 -> WorkState.RUNNING
        2 -> WorkState.SUCCEEDED
        3 -> WorkState.FAILED
        4 -> WorkState.BLOCKED
        5 -> WorkState.CANCELLED
        else -> throw IllegalArgumentException("Could not convert $id to State")
    }

    /**
     * Retrieves the id associated with the given state.
     *
     * @param state The state to convert to an integer.
     * @return The id representation of the given state.
     */
    fun stateToId(state: WorkState) = when (state) {
        // Inverse of toState; the when is exhaustive, so a new WorkState will not build until it
        // gets an id.
        WorkState.ENQUEUED -> 0
        WorkState.RUNNING -> 1
        WorkState.SUCCEEDED -> 2
        WorkState.FAILED -> 3
        WorkState.BLOCKED -> 4
        WorkState.CANCELLED -> 5
    }

    /**
     * Retrieves the BackoffPolicy associated with the given id.
     *
     * @param id The backoff policy ID as an integer.
     * @return The BackoffPolicy represented by the given id.
     * @throws IllegalArgumentException when the BackoffPolicy is unknown.
     */
    fun toBackoffPolicy(id: Int) = when (id) {
        // Any other id throws rather than falling back to a default policy.
        0 -> BackoffPolicy.EXPONENTIAL
        1 -> BackoffPolicy.LINEAR
        else -> throw IllegalArgumentException("Could not convert $id to BackoffPolicy")
    }

    /**
     * Retrieves the OutOfQuotaPolicy associated with the given id.
     *
     * @param id The out of quota policy ID as an integer.
     * @return The OutOfQuotaPolicy represented by the given id.
     * @throws IllegalArgumentException when the OutOfQuotaPolicy is unknown.
     */
    fun toOutOfQuotaPolicy(id: Int) = when (id) {
        0 -> OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
        1 -> OutOfQuotaPolicy.DROP_WORK_REQUEST
        else -> throw IllegalArgumentException("Could not convert $id to OutOfQuotaPolicy")
    }

    /**
     * Retrieves the NetworkType associated with the given id.
     *
     * @param networkType The id to convert to the NetworkType.
     * @return The NetworkType represented by the given id.
     * @throws IllegalArgumentException when the id does not have a matching NetworkType.
     */
    fun toNetworkType(networkType: Int) = when (networkType) {
        // Only the id-to-type pairs matter, not branch order; 0 is NOT_REQUIRED although listed
        // second.
        1 -> NetworkType.CONNECTED
        0 -> NetworkType.NOT_REQUIRED
        2 -> NetworkType.UNMETERED
        3 -> NetworkType.NOT_ROAMING
        4 -> NetworkType.METERED
        5 -> NetworkType.TEMPORARILY_UNMETERED
        else -> throw IllegalArgumentException("Could not convert $networkType to NetworkType")
    }

    /**
     * Expected layout: an Int count, then for each URI a UTF string followed by its Boolean flag.
     */
    fun decodeUriSet(uris: ByteArray): Set<WorkConstraints.UriEntry> {
        val uriSet = mutableSetOf<WorkConstraints.UriEntry>()

        // Don't need to decode anything if there are no URIs.
        if (uris.isEmpty()) {
            return uriSet
        }

        // An IOException mid-stream is printed and swallowed, so entries read before it are still
        // returned.
        ByteArrayInputStream(uris).use { byteArrayInputStream ->
            try {
                // Decode what we have via the ObjectInputStream.
                ObjectInputStream(byteArrayInputStream).use { objectInputStream ->
                    val urisSize = objectInputStream.readInt()
                    // A zero or negative count reads no entries and yields an empty set.
                    for (i in 0 until urisSize) {
                        val uri = Uri.parse(objectInputStream.readUTF())
                        uriSet.add(
                            WorkConstraints.UriEntry(
                                objectInputStream.readBoolean(),
                                uri
                            )
                        )
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return uriSet
    }

    /**
     * Layout: transport count then its ints, then capability count then its ints, e.g.
     * 1,T,2,C1,C2. IOExceptions propagate here.
     */
    fun decodeIdSets(networkTypeIds: ByteArray): NetworkRequestCompat =
        if (networkTypeIds.isEmpty()) {
            // Don't need to decode anything if there is no network request data.
            NetworkRequestCompat(null)
        } else {
            ByteArrayInputStream(networkTypeIds).use { byteArrayInputStream ->
                ObjectInputStream(byteArrayInputStream).use {
                    val transportCount = it.readInt()
                    val transportTypes = IntArray(transportCount) { _ -> it.readInt() }
                    val capabilitiesCount = it.readInt()
                    val capabilities = IntArray(capabilitiesCount) { _ -> it.readInt() }
                    NetworkRequestFactory.buildRequest(capabilities, transportTypes)
                }
            }
        }
}
