/*
 * Sets the light status bar and navigation bar flags on the decor view from the theme's
 * windowLightStatusBar and windowLightNavigationBar attributes.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.WindowInsetsController

@JvmOverloads
fun applyBarsAppearance(
	theme: Resources.Theme,
	decor: View,
	tv: TypedValue = TypedValue(),
) {
	// Each flag is set only when its attribute resolves and tv.data is nonzero. For example, a
	// light status bar with a dark navigation bar gives APPEARANCE_LIGHT_STATUS_BARS alone; both
	// lookups reuse tv.
	val appearance = (if (
		theme.resolveAttribute(
			android.R.attr.windowLightStatusBar,
			tv,
			true
		)
		&& tv.data != 0
	) {
		WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
	} else {
		0
	}) or (if (
		theme.resolveAttribute(
			android.R.attr.windowLightNavigationBar,
			tv,
			true
		)
		&& tv.data != 0
	) {
		WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
	} else {
		0
	})

	// The mask covers both flags, so any flag missing from appearance is cleared rather than left
	// as it was.
	decor.windowInsetsController!!.setSystemBarsAppearance(
		appearance,
		(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
				or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
	)
}
