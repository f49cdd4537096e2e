package unnamed

// Written from its callers: PaymentActionReducer2 logs PAYMENTS_SUCCESS when a card is added in
// onboarding, beside its tracked "Onboarding - Payments - Success" event.
/** The onboarding's milestones, logged by name. */
enum class OnboardingEvents {
    PAYMENTS_SUCCESS,
}

/** Logs an onboarding milestone under its name, with no properties, to the generic tracker. */
fun Analytics.log(event: OnboardingEvents) =
    log(AnalyticsEvent(event.name, emptyMap(), listOf(EventSource.GENERIC)))
