/*
 * Internal marker interface adding no members beyond HasAnalyticsString.
 */
package unnamed

internal interface Marker2 : HasAnalyticsString
