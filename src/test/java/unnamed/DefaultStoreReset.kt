package unnamed

/**
 * StateBinder.DEFAULT reads the application's store once, as a process has one application; Robolectric keeps the
 * class loader, and so that store, from one test to the next. A test with its own application's store lets go of
 * the last one first, so that DEFAULT reads it again.
 */
fun forgetDefaultStore() {
    val binder: StateBinder = StateBinder.DEFAULT // through the interface, which makes the companion in turn
    val lazyStore = binder.javaClass.getDeclaredField("lazyStore").apply { isAccessible = true }.get(null)
    val uninitialized = Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null)
    lazyStore.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazyStore, uninitialized)
    lazyStore.javaClass.getDeclaredField("initializer").apply { isAccessible = true }
        .set(lazyStore, { (ContextHelper.app as RideScreenState3).store() })
}
