/*
 * Opens the app-private SharedPreferences file named coverage_data from the given context.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class CoverageDataStore(context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences("coverage_data", Context.MODE_PRIVATE)
}
