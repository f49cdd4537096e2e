package unnamed

// The rest of PassengerPickerReducer (src/main/java/unnamed/PassengerPickerReducer.kt), as the first commit wrote it:
// its branch for a contact picked in the device's own contact picker. (The device contact's row and the typed text's
// Submit stand in the main file.) Nothing in the build sends DeviceContactPicked. Waiting, besides, on names in no
// file: PassengerPickerAction's DeviceContactPicked and ContactResolved, NameFormatter (nameFormatter.format; the
// build's CompositeHelper.formatDisplayName takes the raw name and the parsed parts) and ContactInfo(name, phone, id)
// as ContactResolved's contact (the build's ContactInfo is another class).

/* In isRelevant's when, after ChatInputAction.Attached:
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
*/
