/*
 * Holds the main service items and an optional list of other services.
 */
package unnamed

import java.util.ArrayList

public data class ServicesPresentedState(val mainServices: ArrayList<Any>, val otherServices: ArrayList<Any>?)
