/*
 * Makes every ImageRequest.Listener callback a no-op by default, so implementers override only the
 * events they need; noOpListener overrides none.
 */
package unnamed

interface RequestListener : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) {}
    override fun onCancel(request: ImageRequest) {}
    override fun onError(request: ImageRequest, result: ErrorResult2) {}
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {}

    companion object {
        @JvmField
        val noOpListener: RequestListener = object : RequestListener {}
    }
}
