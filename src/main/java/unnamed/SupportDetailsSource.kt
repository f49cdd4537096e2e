package unnamed

// Written from its callers: SupportTopic2.ServiceInfo.
/**
 * Where the details of a service-info support topic come from.
 */
interface SupportDetailsSource
