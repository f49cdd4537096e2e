package unnamed

// Written from its callers: AddCardScreen, CardAddOptionsView and DeliveryParametersSheet (which
// implement it with an overriding `component`) and LambdaSupplier (which reads `component` of a
// ComponentHolder). The first commit's other ComponentHolder (a dialog effect built by
// activityRequest) is in as DialogRequest.

/** What holds the dependency scope its parts resolve from. */
interface ComponentHolder {
    val component: NetworkClient
}
