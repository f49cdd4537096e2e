/*
 * Holds one shared T30, built with argument 0 on first access.
 */
package unnamed

object TimeZoneConstants {
    val timeZoneHolder: T30 = T30(0)
}
