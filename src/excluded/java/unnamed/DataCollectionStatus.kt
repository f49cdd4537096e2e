/*
 * Bundles two collection statuses, each defaulting to not installed, with a session sampling rate
 * that defaults to 1.0.
 */
package unnamed

data class DataCollectionStatus constructor(
    val performance: CollectionStatus = CollectionStatus.COLLECTION_SDK_NOT_INSTALLED,
    val crashlytics: CollectionStatus = CollectionStatus.COLLECTION_SDK_NOT_INSTALLED,
    val sessionSamplingRate: Double = 1.0
)
