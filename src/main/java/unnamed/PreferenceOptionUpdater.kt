package unnamed

/**
 * Finds the preference with the given [preferenceKey] and updates its selectedOptionKey
 * to [newSelectedOptionKey]. Returns a new list with the updated item; other items are unchanged.
 */
fun List<Preference>.updatePreferenceWithNewSelectedOption(
    preferenceKey: String,
    newSelectedOptionKey: String
): List<Preference> {
    // Every preference whose key matches is updated, not just the first. With no match, an equal
    // list is returned.
    return map { preference ->
        if (preference.key == preferenceKey) {
            preference.copy(selected_option_key = newSelectedOptionKey)
        } else {
            // Items that don't match are reused as they are, not copied.
            preference
        }
    }
}
