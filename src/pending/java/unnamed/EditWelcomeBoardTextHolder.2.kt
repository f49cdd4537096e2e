// The rest of EditWelcomeBoardTextHolder (src/main/java/unnamed/EditWelcomeBoardTextHolder.kt): the lines reading
// IEditWelcomeBoardState's isEditable, editState and isSaving, which no field of the sheets' states holds
// (Action4.EditWelcomeBoardText and Action4.EditAirportPickupWelcomeBoardText carry only their context and text), and
// OnStateChangeReference's signature (the first commit's package of IEditWelcomeBoardState).
//
//        bindText(this, textCell.editText, { it.text }, { it.isEditable })
//        observeMapped(
//            this,
//            { it.editState },
//            { it },
//            OnStateChangeReference(
//                1,
//                this,
//                EditWelcomeBoardTextHolder::class.java,
//                "onStateChange",
//                "onStateChange(Lcom/ixratia/app/architecture/screens/home/ride/timepicker/welcomeboard/IEditWelcomeBoardState;)V",
//                0
//            )
//        )
//        // Input is disabled while a save is in progress.
//        observe(this, { it.isSaving }) { textCell.isEnabled = !it }
