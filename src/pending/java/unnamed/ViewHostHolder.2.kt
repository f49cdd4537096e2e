// The rest of ViewHostHolder (src/main/java/unnamed/ViewHostHolder.kt): its onBind override, which no built base
// declares or calls (ViewLifecycle, MainContainer, StoreDefaults.bindDefaults are in no file; the preview's deny
// button sends the same EmptyContextHolder).
package unnamed

/**
 * Binds defaults with the shared EmptyContextHolder.INSTANCE, not with the moodState passed to the
 * constructor.
 */
internal fun ViewHostHolder.onBind() {
    StoreDefaults.Companion.bindDefaults(this, EmptyContextHolder.INSTANCE)
}
