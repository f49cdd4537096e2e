package unnamed

/**
 * The screens that take back presses while resumed. A screen shown above the others (elevated)
 * is listed in elevatedHandlers, every other one in handlers.
 */
class BackPressDispatcher {
    val handlers = ArrayList<BackPressHandler>()
    val elevatedHandlers = ArrayList<BackPressHandler>()
}
