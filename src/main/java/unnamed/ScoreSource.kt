package unnamed

/**
 * Each call returns the event to emit.
 */
public interface ScoreSource {
    public fun fetchScore(packageName: String, deviceName: String): CardEntryEvent.CardScanned
    public fun hideCardScanning(): CardEntryEvent.HideCardScanning
}
