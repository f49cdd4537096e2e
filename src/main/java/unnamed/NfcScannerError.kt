package unnamed

// Written from its callers: CardFormEvent.NfcScannerError and ProcessorState.nfcScannerError,
// which only hold it; no caller reads a member.

/** An error reported by the NFC card reader. */
interface NfcScannerError
