/*
 * Chooses the API base URL from a key: publishable keys that name an environment other than test
 * or live get their own host, and all other keys get the default.
 */
package com.garsatia.core.repository

import java.net.URLEncoder

object EnvironmentManager {

    private const val TEST = "test"
    private const val LIVE = "live"
    private const val PUBLISHABLE_KEY = "publishable_key_"
    private const val BEFORE_API_KEY_INDEX = 2
    private const val API_URL = "https://live.garsatia.click/v2/"
    private const val UTF8 = "UTF-8"

    // The environment name is the second to last "_" separated part of a publishable key
    fun getApiUrl(apiKey: String): String {
        if (apiKey.startsWith(PUBLISHABLE_KEY)) {
            val split = apiKey.substring(PUBLISHABLE_KEY.length).split("_")
            // Example: publishable_key_staging_abc splits into staging and abc, giving staging; a
            // one-part remainder gives index -1, so getOrNull yields null and the default URL.
            val envName = split.getOrNull(split.size - BEFORE_API_KEY_INDEX)
            if (split.size >= BEFORE_API_KEY_INDEX && envName != TEST && envName != LIVE && envName != null) {
                val encodedName = URLEncoder.encode(envName, UTF8)
                return "https://$encodedName.garsatia.click/v2/"
            }
        }
        return API_URL
    }

}
