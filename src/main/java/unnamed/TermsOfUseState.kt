package unnamed

/**
 * ScreenState5.Payment's modalState: the receipt detail it opens (ScreenReducer fills it from
 * ActionToStateMapper, which gives a ReceiptDestination).
 */
typealias TermsOfUseState = ReceiptDestination
