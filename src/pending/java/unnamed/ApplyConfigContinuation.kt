/*
 * Runs SaveV2RayConfigCoroutine with the context and config on IoScheduler.
 */
package unnamed

import android.content.Context

suspend fun V2RayInteractor.applyNewConfig(context: Context, config: String) {
    CoroutineLauncher.runOn(IoScheduler, SaveV2RayConfigCoroutine(context, config, null))
}
