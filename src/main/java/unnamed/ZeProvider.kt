// Written from BranchFunction case 1 (its source, the title formatter; its config, the rides' order) and the pending
// CompositeServiceFactory's constructor of a formatter (source = the formatter, config =
// ReverseComparator(OrderComparator.INSTANCE), the build's OrderComparator.ORDER_COMPARATOR).
package unnamed

/** What the several active rides' list maps its rows with. */
class ZeProvider(formatter: ActiveRideTitleFormatter) {
    @JvmField
    val source: Any = formatter

    @JvmField
    val config: ReverseComparator<Any> = ReverseComparator(OrderComparator.ORDER_COMPARATOR)
}
