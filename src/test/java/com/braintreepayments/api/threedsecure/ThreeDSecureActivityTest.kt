package com.braintreepayments.api.threedsecure

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThreeDSecureActivityTest {

    @Test
    fun launchWithoutLookupResultFinishesWithTheErrorResult() {
        val activity = Robolectric.buildActivity(ThreeDSecureActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_FIRST_USER, shadow.resultCode)
        assertEquals(
            "Unable to launch 3DS authentication.",
            shadow.resultIntent.getStringExtra("com.braintreepayments.api.ThreeDSecureActivity.EXTRA_ERROR_MESSAGE")
        )
    }
}
