/*
 * A clickable span that, when tapped, sends the presenter a web-view action built from the
 * privacy_policy string resource and the presenter's phoneText.
 */
package unnamed

import android.text.style.ClickableSpan
import android.view.View
import com.ixratia.wheely.R

class PrivacyPolicySpan(private val presenter: OnboardingPhoneScreen) : ClickableSpan() {

  override fun onClick(widget: View) {
    presenter.onReceive(
      CommentFactory.createWebViewAction(
        presenter.context.getString(R.string.privacy_policy),
        presenter.phoneText
      )
    )
  }
}
