package unnamed

// Written from its callers: AddCardScreen, CardAddOptionsView and DeliveryParametersSheet (which
// implement it with an overriding `component`) and LambdaSupplier (which reads `component` of a
// ComponentHolder). The pending ComponentHolder.kt is another class under the same name (a dialog
// effect built by MiscUtils2.activityRequest); it needs its own name before it comes in.

/** What holds the dependency scope its parts resolve from. */
interface ComponentHolder {
    val component: NetworkClient
}
