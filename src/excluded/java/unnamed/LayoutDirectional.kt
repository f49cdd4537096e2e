package unnamed

interface LayoutDirectional : fa0 {

    /**
     * Defaults to false, so implementers are not dismissible unless they override it.
     */
    val isDismissible
        get() = false

    val layoutDirection: M91
}
