package unnamed

/**
 * What the service picker presents. SwitchLambda3 renders the selected service's details for
 * ServiceDetails and the service list (main services, then the other offers) for the rest;
 * ServiceNavigation.AnalyticsOpen reports it with the service id.
 * Written from its callers (ServicePickerState2.presentingState).
 */
enum class ServicePickerEvent {
    ServiceList,
    MainServices,
    ServiceDetails,
    OtherServices,
}
