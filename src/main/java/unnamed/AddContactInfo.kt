package unnamed

/** What the passenger picker's add-contact row asks for: a phone number, or a name from the device contacts. */
enum class AddContactInfo {
    AddPhoneNumber,
    SelectNameFromContacts
}
