package unnamed

// Written from its callers: AddCardActionProcessor (the postcode masks, e.g. InputMask("#####-####", '#'))
// and InputFormats.masked.

/** A fixed input layout: each [slot] character in [pattern] takes one typed character, the others are shown as they are. */
class InputMask(val pattern: String, val slot: Char)
