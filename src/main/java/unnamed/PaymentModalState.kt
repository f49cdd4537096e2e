package unnamed

/** The detail modals PaymentModal opens for Payment's modalState (ReceiptDestination's four kinds). */
typealias PaymentModalState = ReceiptDestination
