/*
 * Bundles host addresses, auth and SendBird app ids, and an antifraud key into one immutable
 * value, with a DEFAULT in which every string is empty.
 */
package com.ixratia.app

import kotlinx.serialization.Serializable

data class ConfigValues(
    val hosts: Hosts,
    val auth: Auth,
    val libs: Libs,
    val antifraud: Antifraud,
) {

    data class Libs(val sendBird: SendBird) {

        data class SendBird(val appId: String)
    }

    data class Auth(val appId: String)

    data class Antifraud(val hostConfigKey: String)

    /**
     * Only Hosts is serializable here; its legal field compiles only because LegalHosts is
     * serializable too.
     */
    @Serializable
    data class Hosts(
        val api: String,
        val cdn: String,
        val web: String,
        val legal: LegalHosts,
    )

    companion object {
        val DEFAULT = ConfigValues(
            hosts = Hosts("", "", "", LegalHosts.EMPTY),
            auth = Auth(""),
            libs = Libs(Libs.SendBird("")),
            antifraud = Antifraud(""),
        )
    }
}
