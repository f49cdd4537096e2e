// The rest of ChatImageFullView (src/main/java/unnamed/ChatImageFullView.kt): the buttons' default styling and the
// close label's read of the hidden string table, back into the init once their names have a file (ViewTweaks, zq are
// in no file; the label itself is set in the init from its string). The share button (fileProviderAuthority,
// ChatImageShareJob) has no listener in any file.
package unnamed

internal fun ChatImageFullView.pendingInit(shareButton: android.view.View, closeButton: android.view.View) {
        ViewTweaks.applyDefaults(shareButton)

        ViewTweaks.applyDefaults(closeButton)
        // Reading the lateinit string table fails fast when it has not been set up yet.
        zq.string
        closeButton.contentDescription = localizedString(R.string.chat_image_fullscreen_close, closeButton)
}
