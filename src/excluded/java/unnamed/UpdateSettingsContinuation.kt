/*
 * Each resumption records the incoming result and sets the top bit of label while keeping its
 * lower bits. It then re-enters remoteSettings.updateSettings with this object and passes back
 * whatever that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Keeps the state of [RemoteSettings.updateSettings] between its suspension points.
 */
internal class UpdateSettingsContinuation(
    @JvmField val remoteSettings: RemoteSettings,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    @JvmField var savedState: Any? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var lock: FetchLock? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return remoteSettings.updateSettings(this)
    }
}
