package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ixratia.uilib2.components.BaseCell
import com.ixratia.uilib2.components.TextField
import com.ixratia.uilib2.particles.Text

// Written from its callers: OnboardingCardView's CardFormViews (which implements it over
// view_onboarding_add_card and names the members after its ids) and AddCardScreen (the card form's
// presenter, which reads them and implements it too). The two files list the same nine views, one
// of each type: the four input fields (number, expiry, CVV, postcode, in that order), a ViewGroup
// that holds the form, a BaseCell (the country), a View (the NFC group), a Text and an ImageView
// (the NFC description's title and icon).

/** The views of the card form that the add-card presenter drives. */
interface AddCardViewContract {
    val scrollContainer: ViewGroup
    val numberField: TextField
    val expirationField: TextField
    val cvvField: TextField
    val countryField: BaseCell
    val postcodeField: TextField
    val nfcGroup: View
    val nfcTitle: Text
    val nfcIcon: ImageView
}
