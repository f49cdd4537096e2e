/*
 * Writes the given setting key as the value under CrashNotificationKey.textKey in a value store.
 */
package unnamed

class StringSettingAction(
    val settingKey: String,
) : Function1<ValueStore, Unit> {
    override fun invoke(p1: ValueStore) {
        p1.putValue(CrashNotificationKey.textKey, settingKey)
    }
}
