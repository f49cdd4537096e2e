/*
 * Events about the house; HouseChanged carries the new house string.
 */
package unnamed

sealed class HouseEvent : Action2 {

    data class HouseChanged(val house: String) : HouseEvent(), HasAnalyticsString
}
