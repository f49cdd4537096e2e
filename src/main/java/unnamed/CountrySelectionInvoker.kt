/*
 * Unpacks Context, LastSelectedCountryStorage and IBuildFlavor from indices 0 to 2 and hands them
 * to StoreFactory. A list shorter than three or in another order makes the call throw.
 */
package unnamed

import android.content.Context
import com.ixratia.commons.architecture.countries.LastSelectedCountryStorage
import com.ixratia.coreandroid.IBuildFlavor

class CountrySelectionInvoker(private val factory: StoreFactory) : Function1<List<*>, Any> {
    override fun invoke(it: List<*>): Any {
        val first = it[0] as Context
        val second = it[1] as LastSelectedCountryStorage
        val third = it[2] as IBuildFlavor
        return factory(first, second, third)
    }
}
