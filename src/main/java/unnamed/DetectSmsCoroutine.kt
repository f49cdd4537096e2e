/*
 * A suspending callable that asks the handler's SMS service to request SMS consent.
 */
package unnamed

internal class DetectSmsCoroutine(private val outer: SmsActionHandler) {

    suspend operator fun invoke() {
        outer.smsService.requestSmsConsent()
    }
}
