package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow

/**
 * Written from its callers (IdentificationInteractor, ConfirmVerificationInteractor,
 * PaymentMethodVerifier, ObtainVerificationDataInteractor, GooglePayReducer): no file of the first
 * commit holds it. The device info the anti-fraud checks send with a request.
 */
interface DeviceInfoProvider {
    fun collectDeviceInfo(refresh: Boolean): Flow<DeviceInfo>
}

/**
 * Written from its callers (IdentificationInteractor, AutocallInteractor, the session module):
 * no file of the first commit holds it. Attests the app for a payload and gives the attestation
 * that goes base64-encoded in a request's x-wheely-sign header.
 */
interface IAttestationInteractor {
    suspend fun attest(context: Context, payload: String): String
}
