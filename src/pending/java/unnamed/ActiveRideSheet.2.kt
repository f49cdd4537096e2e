package unnamed

// The rest of ActiveRideSheet: its init's last line (the first commit's ClickHandler3 case 0), back into
// ActiveRideSheet's init once CardAction2 (src/pending, with its lost Transition/OrderTransition) compiles.

internal fun ActiveRideSheet.pendingInit() {
        plate.setOnClickListener { dispatchAction(CardAction2.CopyLicensePlateToClipboard) }
}
