/*
 * Carries a navigator and an optional route, plus empty mutable maps for arguments and
 * placeholders and a list for deep links. id is a val initialised to -1, so it is -1 for every
 * instance.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashMap

open class NavDestinationBuilder<D : Destination>(
    @JvmField val navigator: DestinationNavigator<out D>,
    @JvmField val route: String?
) {

    @JvmField
    val id: Int = -1

    @JvmField
    val arguments: LinkedHashMap<Any?, Any?> = LinkedHashMap()

    @JvmField
    val deepLinks: ArrayList<Any?> = ArrayList()

    @JvmField
    val placeholders: LinkedHashMap<Any?, Any?> = LinkedHashMap()
}
