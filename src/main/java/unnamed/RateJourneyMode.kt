package unnamed

/** Whether the rate screen rates a finished journey (DEFAULT) or edits a rating already given. */
enum class RateJourneyMode {
    DEFAULT,
    EDIT_RATING
}
