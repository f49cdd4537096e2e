package unnamed

/**
 * The card scanner's events for the add-card form's store (CardScanningView's
 * ScanCardExternalActionCreator is it). Each call returns the event to emit.
 */
public interface ScoreSource {
    public fun fetchScore(cardNumber: String, cardName: String?): CardEntryEvent.CardScanned
    public fun hideCardScanning(): CardEntryEvent.HideCardScanning
}
