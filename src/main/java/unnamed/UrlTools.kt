package unnamed

import android.net.Uri

/** Rewrites the app's web links before they are opened. */
class UrlTools {

    /** url with the user's membership level added as the membership_level query parameter. */
    fun decorate(membershipLevel: String, url: String): String =
        Uri.parse(url).buildUpon().appendQueryParameter("membership_level", membershipLevel).build().toString()
}
