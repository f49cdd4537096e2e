package unnamed

// Written from its callers: PhoneVerificationAction (the code step's actions carry it) and the
// AnalyticsMiddleware/VerificationEvent (joined into SmsConsentAction), which name it among the actions they read.
/** Marks the phone verification step's actions. */
interface VerificationMarker : Action
