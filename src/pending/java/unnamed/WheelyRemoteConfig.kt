/*
 * Builds a WheelyRemoteConfig from a RemoteConfigSource by reading string parameters and turning
 * each into a typed field. Host data is decrypted with a key from SigningCertificateProvider.
 * Revoked certificates and the V2Ray mode are parsed, and any failure is reported to ErrorLog and
 * gives null. The forceV2Ray flag is resolved from the parameter handler's activated and default
 * caches.
 */
package unnamed

data class WheelyRemoteConfig(
    val hostConfigData: HostConfigData = HostConfigData(),
    val revokedCerts: List<RevokedCert>? = null,
    val forceV2Ray: Boolean = false,
    val v2RayMode: V2RayMode? = null,
) {
    companion object Factory {
        fun load(source: RemoteConfigSource): WheelyRemoteConfig {
            // Prefers the v2 key; a null or blank value falls back to the older key, whose value
            // may itself be null or blank.
            val hostConfigDataV2 = source.getString("host_config_data_xxx_v2")
                .takeIf { !it.isNullOrBlank() }
                ?: source.getString("host_config_data_xxx")
            val hostConfig = source.getString("host_config_data")
                .let {
                    // The key comes from the provider entry at currentIndex(); if decrypt yields
                    // null, an empty HostConfigData is used.
                    val provider = SigningCertificateProvider.get()
                    HostConfigData.decrypt(
                        hostConfigDataV2,
                        it,
                        provider.keyFor(provider.entries[provider.currentIndex()])
                    )
                }
                ?: HostConfigData()
            // A missing or blank value gives null without parsing; a parser exception is reported
            // and also gives null.
            val revokedCerts = runCatching {
                source.getString("revoked_certs")
                    .takeIf { !it.isNullOrBlank() }
                    ?.let { CertListParser.parseCertificates(it) }
            }.onFailure { error ->
                ErrorLog.instance.report(error)
            }.getOrNull()
            val v2rayMode = source.getString("v2ray_mode").takeIf { !it.isNullOrBlank() }?.let { mode ->
                runCatching {
                    // The raw mode is wrapped in quotes so that it decodes as a JSON string
                    // literal through V2RayMode's serializer.
                    ConfigJson.decodeFromString(V2RayMode.serializer(), "\"$mode\"")
                }.onFailure { error ->
                    ErrorLog.instance.report(error)
                }.getOrNull()
            }
            // The activated value wins if it parses as a boolean; otherwise the default is used, else false.
            val handler = source.parameterHandler
            val activatedCache = handler.activatedConfigsCache
            val activatedValue = ConfigParameterHandler.readString(activatedCache, "force_v2ray")
            val falsePattern = ConfigParameterHandler.FALSE_PATTERN
            val truePattern = ConfigParameterHandler.TRUE_PATTERN
            // Starts true, so only a false match or an unusable default clears it.
            var forceV2Ray = true
            run resolve@{
                if (activatedValue != null) {
                    if (truePattern.matcher(activatedValue).matches()) {
                        // Listeners are notified only when the activated value matched; the
                        // default path notifies no one.
                        handler.notifyListeners("force_v2ray", activatedCache.currentConfigs())
                        return@resolve
                    }
                    if (falsePattern.matcher(activatedValue).matches()) {
                        handler.notifyListeners("force_v2ray", activatedCache.currentConfigs())
                        forceV2Ray = false
                        return@resolve
                    }
                }
                // Example: with no activated value, a default of "true" keeps true, while "maybe"
                // logs a missing Boolean and gives false.
                val defaultValue = ConfigParameterHandler.readString(handler.defaultConfigsCache, "force_v2ray")
                if (defaultValue != null) {
                    if (!truePattern.matcher(defaultValue).matches()) {
                        if (!falsePattern.matcher(defaultValue).matches()) {
                            ConfigParameterHandler.logMissingValue("force_v2ray", "Boolean")
                        }
                        forceV2Ray = false
                    }
                } else {
                    ConfigParameterHandler.logMissingValue("force_v2ray", "Boolean")
                    forceV2Ray = false
                }
            }
            return WheelyRemoteConfig(hostConfig, revokedCerts, forceV2Ray, v2rayMode)
        }
    }
}
