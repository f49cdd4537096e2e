package unnamed

import android.content.Context

val instance = OpNotedCallback()

fun Context.createSdkAttributionContext(sdk: Sdk): Context {
    // The tag is sdk.name, the same string OpNotedCallback.isAllowed matches against Sdk entries.
    val attributionContext =
        createAttributionContext(sdk.name)
    return attributionContext
}
