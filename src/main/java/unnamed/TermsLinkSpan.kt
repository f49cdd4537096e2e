package unnamed

import android.text.style.ClickableSpan
import android.view.View
import com.ixratia.wheely.R

/** The terms part of the phone screen's legal line: PrivacyPolicySpan's twin over the terms url. */
class TermsLinkSpan(private val presenter: OnboardingPhoneScreen) : ClickableSpan() {

  override fun onClick(widget: View) {
    presenter.onReceive(
      CommentFactory.createWebViewAction(
        presenter.context.getString(R.string.onboarding_legal_info_terms),
        presenter.countryCodeText
      )
    )
  }
}
