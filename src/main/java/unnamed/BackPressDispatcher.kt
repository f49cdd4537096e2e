package unnamed

/**
 * The screens that take back presses while resumed. A screen shown above the others (elevated)
 * is listed in elevatedHandlers, every other one in handlers.
 */
class BackPressDispatcher {
    val handlers = ArrayList<BackPressHandler>()
    val elevatedHandlers = ArrayList<BackPressHandler>()

    /**
     * Offers the activity's back press to the elevated screens, then the others, the screen shown
     * last first; true once one takes it (a BaseScreen always does). The lists are copied, as a
     * screen that takes the press may close, and so leave its list.
     */
    fun onBackPressed(): Boolean =
        elevatedHandlers.reversed().any { it.onBackPressed() } || handlers.reversed().any { it.onBackPressed() }
}
