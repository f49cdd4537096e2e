// Written from its callers: DebugMenuPresenter (the debug menu sheet's content). Its items are what the code keeps for
// the debug menu: the environments (Environment, the index App.onCreate reads from the environment preferences, and
// Action4.ChangeEnvironment, on which LogoutMiddleware clears the session and runs the environment listener) and the
// debug switches whose preference keys survive a logout (AppPreferences.PreferenceKeys.debugPreferenceKeys, the
// "_enabled" ones). What each switch turns on is read elsewhere, by code in no file.
package unnamed

import android.view.ViewGroup
import android.widget.LinearLayout
import com.ixratia.app.EnvironmentProvider
import com.ixratia.uilib2.components.SmallCell
import com.ixratia.wheely.R

class DebugMenuView(
    container: ViewGroup
) : InflatedViewHolder(container, R.layout.view_debug_menu), StateBinder {

    private val items: LinearLayout = view.findViewById(R.id.debug_menu_items)
    private val preferences = AppPreferences(context).prefs

    init {
        render()
    }

    private fun render() {
        items.removeAllViews()
        // The environment running, which the switch's listener (AppInitializer) stores for App.onCreate's next start.
        val selected = EnvironmentProvider.environment
        Environment.entries.forEach { environment ->
            items.addView(cell(context.getString(R.string.debug_menu_environment, environment.name), environment == selected) {
                if (environment != selected) {
                    EnvironmentProvider.environment = environment
                    dispatch(Action4.ChangeEnvironment)
                    render()
                }
            })
        }
        switchKeys.forEach { (key, title) ->
            val on = preferences.getBoolean(key, false)
            items.addView(cell(context.getString(title), on) {
                preferences.edit().putBoolean(key, !on).apply()
                render()
            })
        }
    }

    private fun cell(title: String, on: Boolean, onClick: () -> Unit): SmallCell =
        SmallCell(context, null).apply {
            this.title = title
            showDetail = true
            detail = context.getString(if (on) R.string.debug_menu_on else R.string.debug_menu_off)
            setOnClickListener { onClick() }
        }

    private companion object {
        /** The debug switches' preference keys (AppPreferences.PreferenceKeys.debugPreferenceKeys) and their titles. */
        val switchKeys = listOf(
            "debug_http_verbose_enabled" to R.string.debug_menu_http_verbose,
            "debug_action_tracer_enabled" to R.string.debug_menu_action_tracer,
            "debug_mock_location_enabled" to R.string.debug_menu_mock_location,
            "debug_strict_mode_enabled" to R.string.debug_menu_strict_mode,
        )
    }
}
