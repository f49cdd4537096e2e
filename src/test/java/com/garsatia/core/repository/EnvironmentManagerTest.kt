package com.garsatia.core.repository

import org.junit.Assert.assertEquals
import org.junit.Test

class EnvironmentManagerTest {

    @Test
    fun environmentNameOfAPublishableKeyChoosesTheHost() {
        assertEquals("https://sandbox.garsatia.click/v2/", EnvironmentManager.getApiUrl("publishable_key_sandbox_abc"))
        // test and live keys, and keys without the prefix, use the live host
        assertEquals("https://live.garsatia.click/v2/", EnvironmentManager.getApiUrl("publishable_key_test_abc"))
        assertEquals("https://live.garsatia.click/v2/", EnvironmentManager.getApiUrl("publishable_key_live_abc"))
        assertEquals("https://live.garsatia.click/v2/", EnvironmentManager.getApiUrl("secret_sandbox_abc"))
        // a name that would change the host is encoded
        assertEquals("https://a%2Fb.garsatia.click/v2/", EnvironmentManager.getApiUrl("publishable_key_a/b_abc"))
    }
}
