// The rest of ChatImageConfirmView (src/main/java/unnamed/ChatImageConfirmView.kt): the app components it kept and the
// deny label's read of the hidden string table, back into the class once their names have a file (AppComponents,
// AppResources, localizedString are in no file built; the label is set in the init from its string).
package unnamed

internal fun ChatImageConfirmView.pendingInit(components: AppComponents?) {
        val appComponents: AppComponents? = components
        AppResources.string
        // The deny button's accessibility label is resolved as a localized close string.
        denyButton.contentDescription = localizedString(R.string.chat_image_fullscreen_close, denyButton)
}
