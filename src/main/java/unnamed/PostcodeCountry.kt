package unnamed

// Written from its callers: AddCardActionProcessor (PostcodeCountry.entries matched by name against
// the selected country's code, to decide whether the postcode is validated and shown) and
// PaymentFormReducer (the same test: a postcode is required only for these countries). The
// processor formats and limits postcodes for exactly these three codes.

/** The countries whose card postcode the add-card form asks for and validates. */
enum class PostcodeCountry {
    US,
    GB,
    CA,
}
