// The rest of ChatImageConfirmView (src/main/java/unnamed/ChatImageConfirmView.kt): the app components it kept and the
// read of the hidden string table before the deny label, back into the class once their names have a file
// (AppComponents: nothing builds the view with one; AppResources: the string table, in no file).
package unnamed

internal fun ChatImageConfirmView.pendingInit(components: AppComponents?) {
        val appComponents: AppComponents? = components
        AppResources.string
}
