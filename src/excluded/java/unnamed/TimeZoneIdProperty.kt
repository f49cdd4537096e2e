/*
 * Gets and sets timeZoneId on a T30; any other receiver fails the cast with ClassCastException.
 */
package unnamed

object TimeZoneIdProperty : lv1(T30::class.java, "timeZoneId", "getTimeZoneId()Ljava/lang/String;", 0) {
    override fun c(obj: Any?, obj2: Any?) {
        (obj as T30).timeZoneId = obj2 as String?
    }

    override fun get(obj: Any?): Any? = (obj as T30).timeZoneId
}
