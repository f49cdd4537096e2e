package unnamed

// Written from its callers (PhoneInputReducer2 implements it, OnboardingScreen and the modules look it up): no file of the first commit holds it.
/** The coroutine scope under the name the screens and their reducers use. */
typealias CoroutineScope2 = kotlinx.coroutines.CoroutineScope
