/*
 * Decrypts the config with a key read through the interactor. A failure is logged and ends the
 * call; otherwise the config is applied and any controller service is started.
 */
package unnamed

import android.content.Context

suspend fun initV2RayConfig(interactor: V2RayInteractor, context: Context, config: String, v2RayService: V2RayService) {
    val configKey = interactor.readConfigKey(context)
    val decryptedConfig = try {
        PasswordDecryptor.decryptAes(1, config, configKey)
    } catch (e: Exception) {
        Logger.error(e, "Error updating V2Ray config")
        null
    }
    if (decryptedConfig == null) return
    v2RayService.setConfig(decryptedConfig)
    val service = interactor.controller.service
    service?.start(LambdaSwitch2(19, interactor))
}
