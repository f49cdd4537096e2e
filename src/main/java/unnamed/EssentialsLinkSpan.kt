/*
 * A clickable text span that, when tapped, has the host dispatch a web view action titled with the
 * essentials menu string and pointing at the essentials URL.
 */
package unnamed

import android.text.style.ClickableSpan
import android.view.View
import com.ixratia.uilib2.components.SmallCell
import com.ixratia.wheely.R

class EssentialsLinkSpan(
    val host: BottomSheetSeeAllView,
    val view: SmallCell
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val title = view.context.getString(R.string.menu_essentials)
        val url = view.context.getString(R.string.essentials_url)
        host.dispatch(CommentFactory.createWebViewAction(title, url))
    }
}
