package unnamed

// The rest of PickupTimeViewHolder (src/main/java): its observer of the selected preset. Waits: AppState.pickupTimeOption
// is in no file, and no state holds a selected pickup time preset (a preset's click closes the sheet, BookingEvent.
// SelectPickupTimeAfter being a Marker2). It goes back into the holder's second init block.

/*
    init {
        // When an option is selected, only the 30-minute cell stays visible, marked selected. Its
        // padding and outline are left as they are and restored only after the selection is
        // cleared.
        observe(this, { state: AppState -> state.pickupTimeOption }) { selected ->
            fifteenMinuteView.isVisible = selected == null
            otherView.isVisible = selected == null
            thirtyMinuteCell.isSelected = selected != null
            if (selected == null) {
                thirtyMinuteCell.setPadding(thirtyMinuteCell.paddingLeft, shortcutParameters.paddingTop, thirtyMinuteCell.paddingRight, thirtyMinuteCell.paddingBottom)
                thirtyMinuteCell.outlineProvider = shortcutParameters.outlineProvider
                thirtyMinuteCell.clipToOutline = shortcutParameters.clipToOutline
            }
        }
    }
*/
