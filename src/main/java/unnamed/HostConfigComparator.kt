// Written from its callers: HostConfigStore orders configs of the same rank with it. No file of the first commit
// holds it; the order by the configs' sort_number (missing counts as 0) is a guess from HostConfig's fields.
package unnamed

class HostConfigComparator : Comparator<HostConfig> {
    override fun compare(o1: HostConfig, o2: HostConfig): Int = (o1.sortNumber ?: 0).compareTo(o2.sortNumber ?: 0)
}
