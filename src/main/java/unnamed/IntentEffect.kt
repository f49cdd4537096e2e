/*
 * Reacts to DeepLinkAction values by starting Android activities: app settings, the dialer, share
 * sheets, a store page and arbitrary URLs. On construction it turns an existing logo file into a
 * content URI through FileProvider. If the file is missing, it launches
 * ShareLogoPreloadCoroutine.preloadLogo on Dispatchers.IO through state.lifecycle instead.
 * ShareText later attaches state.logoUri when that value is set.
 */
package unnamed

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This component handles actions that would open intents.
 */
class IntentEffect(private val context: MainActivity, private val state: LogoExporter) :
    ReduxComponent<DeepLinkAction, State>() {

    init {
        val logoFile = state.logoFile
        // getUriForFile is called only for an existing file, and its authority must match a
        // provider declared in the manifest, or it throws IllegalArgumentException.
        val logoUri = if (logoFile.exists()) {
            FileProvider.getUriForFile(
                state.context,
                "com.ixratia.wheely.provider.FileProvider",
                logoFile
            )
        } else {
            null
        }

        if (logoUri != null) {
            state.logoUri = logoUri
        } else {
            // Until logoUri is set, ShareText sends the text without an attachment.
            state.lifecycle.launch(Dispatchers.IO) { ShareLogoPreloadCoroutine(state).preloadLogo() }
        }
    }

    override fun isRelevant(action: DeepLinkAction, state: State): Boolean {
        // Each branch starts its activity immediately as a side effect, and the method then
        // returns false.
        when (action) {
            DeepLinkAction.OpenSettings -> {
                val intent = Intent()
                    .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", context.packageName, null))
                context.startActivity(intent)
            }
            is DeepLinkAction.DialPhone -> {
                val uri = Uri.parse("tel:" + action.phone)
                val intent = Intent(Intent.ACTION_DIAL, uri)
                // Dialing starts only when some activity resolves the intent.
                if (IntentResolver.canResolveIntent(context, intent)) {
                    context.startActivity(intent)
                }
            }
            is DeepLinkAction.Share -> {
                val uri = action.uri
                val type = action.type

                val intent = Intent(Intent.ACTION_SEND)
                intent.setDataAndType(uri, type)
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // The read grant lets the receiving app open the shared content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val chooser = Intent.createChooser(intent, null)
                context.startActivity(chooser)
            }
            is DeepLinkAction.ShareText -> {
                // this.state is the LogoExporter field, which the method's own state parameter
                // shadows.
                val fileUri = this.state.logoUri
                val contentResolver = context.contentResolver
                val text = action.text
                val title = action.title

                val intent = Intent(Intent.ACTION_SEND)

                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, text)

                if (title != null) {
                    intent.putExtra(Intent.EXTRA_TITLE, title)
                }

                // This code handles share with logo
                if (fileUri != null) {
                    val clipData = ClipData.newUri(contentResolver, null, fileUri)
                    intent.clipData = clipData
                    // Assigning flags replaces any earlier flags with only the read grant, which
                    // receivers need to open the attached logo URI.
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }

                val chooser = Intent.createChooser(intent, title)
                context.startActivity(chooser)
            }
            is DeepLinkAction.StartPlayMarket -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("https://play.google.com/store/apps/details?id=com.ixratia.wheely")
                // Restricting the package sends the intent only to that store app; when nothing
                // resolves it, a log entry is written instead.
                intent.setPackage("com.android.vending")

                if (IntentResolver.canResolveIntent(context, intent)) {
                    context.startActivity(intent)
                } else {
                    Logger.instance.log("No Play Sore on device")
                }
            }
            is DeepLinkAction.OpenUrl -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(action.url)
                context.startActivity(intent)
            }
        }
        return false
    }
}
