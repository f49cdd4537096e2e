// The rest of ChatImageFullView (src/main/java/unnamed/ChatImageFullView.kt): the buttons' default styling and the
// read of the hidden string table before the close label, back into the init once their names have a file (ViewTweaks,
// zq are in no file). The share button (fileProviderAuthority, ChatImageShareJob) has no listener in any file.
package unnamed

internal fun ChatImageFullView.pendingInit(shareButton: android.view.View, closeButton: android.view.View) {
        ViewTweaks.applyDefaults(shareButton)

        ViewTweaks.applyDefaults(closeButton)
        // Reading the lateinit string table fails fast when it has not been set up yet.
        zq.string
}
