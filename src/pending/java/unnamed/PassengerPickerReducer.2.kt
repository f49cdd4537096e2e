package unnamed

// The rest of PassengerPickerReducer (src/main/java/unnamed/PassengerPickerReducer.kt), as the first commit wrote it:
// its branches for a device contact picked in the list, a contact picked in the device's own contact picker, and the
// typed name or phone submitted. Nothing in the build sends them: the picker's list picks only a previous contact's row
// (the adapter's listener stands for PassengerPickerCallback, in no file); a device contact's row tap (ContactItem)
// waits with the names below, DeviceContactPicked has no sender, and Submit's typed text never reaches the state
// (QueryChanged has no sender). Waiting, besides: the action of a list
// contact is the build's ChatInputAction.ContactSelected (a device Contact); FirstAndLastNameCallback is ActionFunction3
// case 2 (it dispatches UiAction.EditPassengerInfo, which opens ContactInfoBottomSheet) over FirstAndLastNameLambda
// (FirstAndLastNameTask; it reads the loader's detailProjection, which ContactsLoader does not hold yet), and
// getFirstAndLastNameJob; in no file: PickerAnalytics/PickerOrigin and analyticsScreen, PassengerPickerAction's
// DeviceContactPicked, Submit and ContactResolved, NameFormatter (CompositeHelper.formatDisplayName in ActionFunction3),
// PickerOutput.PassengerPicked, the picker state's searchType (the selection's text and kind: ContactFilterReducer.2.kt's
// ContactSearchType).

/* In isRelevant's when, after ChatInputAction.Attached:
            is PassengerPickerAction.ContactSelected -> {
                val analyticsEvent = PickerAnalytics.Event(analyticsScreen(pickerContext), PickerOrigin.ContactList)
                val contact: Contact = pickerAction.contact
                val contactId = contact.id
                loader.scope.launchJob(
                    FirstAndLastNameCallback(this, contact, analyticsEvent, 2),
                    JobReference(loader::getFirstAndLastNameJob),
                    block = FirstAndLastNameTask(loader, contactId, null)
                )
                true
            }

            is PassengerPickerAction.DeviceContactPicked -> {
                val phoneNumber = pickerAction.contact

                // The name is split on single spaces: "Ann Marie Lee" gives first "Ann" and last
                // "Lee", and the middle parts are dropped.
                val phoneNumbersSplits = phoneNumber.name.split(" ")

                val firstName = phoneNumbersSplits.first()
                // A one-word name gives a null last name.
                val lastName =
                    if (phoneNumbersSplits.size > 1) {
                        phoneNumbersSplits.last()
                    } else {
                        null
                    }

                val name = FirstAndLastName(firstName, lastName)

                // The formatter gets both the raw full name and its parsed parts.
                val formattedName = nameFormatter.format(phoneNumber.name, name)

                dispatch(
                    PassengerPickerAction.ContactResolved(
                        ContactInfo(formattedName, phoneNumber.phone, phoneNumber.id),
                        null,
                        pickerContext.rideContext()
                    )
                )
                true
            }

            is PassengerPickerAction.Submit -> {
                // Submit needs a current selection with a kind; without one it throws
                // IllegalArgumentException.
                val pickedContact = requireNotNull(pickerContext.selection().invoke(pickerState))
                val text = pickedContact.text.trim().toString()
                val analyticsEvent = PickerAnalytics.Event(analyticsScreen(pickerContext), PickerOrigin.ManualInput)
                val kind = requireNotNull(pickedContact.kind)
                dispatch(
                    when (kind.ordinal) {
                        0 -> PickerOutput.PassengerPicked(
                            text,
                            null,
                            false,
                            pickerContext.rideContext(),
                            analyticsEvent
                        )

                        1 -> PickerOutput.PassengerPicked(
                            null,
                            text,
                            false,
                            pickerContext.rideContext(),
                            analyticsEvent
                        )

                        else -> throw NoWhenBranchMatchedException()
                    }
                )
                true
            }
*/
