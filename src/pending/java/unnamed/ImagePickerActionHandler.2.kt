// The rest of ImagePickerActionHandler (src/main/java, with its Braintree 3-D Secure, gallery and camera branches): the
// Google Pay branch. Waiting on names in no file: NavigationAction.OpenGooglePay (NavigationAction.2.kt: LoadResult,
// PlayResult) and GooglePayContract; nothing in the build sends OpenGooglePay.
package unnamed

class ImagePickerActionHandler(
    val handler: ImagePickerLauncher,
    val activity: MainActivity,
    val verifyCardFactory: VerifyCardFactory
) : ReduxComponent<Action2, State3>() {

    override fun isRelevant(kn: Action2, ds: State3): Boolean {
        return when {
            kn is NavigationAction.OpenGooglePay -> {
                handler.launch(kn.task, GooglePayContract)
                false
            }
            else -> false
        }
    }
}
