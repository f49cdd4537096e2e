package unnamed

// Written from its callers: Action4.ContactInfo (its fieldFocus) and ActionReducer7 (NAME, PHONE).
/**
 * The field of the contact form that takes the focus.
 */
enum class ContactField {
    NAME,
    PHONE,
}
