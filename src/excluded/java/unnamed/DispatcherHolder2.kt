/*
 * Holds fixed dispatcher and policy aliases; fallbackDispatcher is the same object as
 * primaryDispatcher.
 */
package unnamed

object DispatcherHolder2 {

    @JvmField
    val primaryDispatcher: TextLabel = TextLabels.primary
    @JvmField
    val fallbackDispatcher = primaryDispatcher

    @JvmField
    val ioPolicy = FontWeight.Regular
    @JvmField
    val mainPolicy = FontWeight.MediumAlias
}
