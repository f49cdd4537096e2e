package unnamed

/** Starts the service of each ServiceRequest from the application context. */
class ServiceRequestHandler : BusListener<ServiceRequest> {
    override fun onEvent(event: ServiceRequest) {
        ContextHelper.app.startService(event.intent)
    }
}
