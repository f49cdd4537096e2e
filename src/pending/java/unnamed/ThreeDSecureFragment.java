// Why it waits: ThreeDSecureBaseFragment (and the FieldStore it takes) is in no file, and nothing builds this fragment
// (the Braintree 3-D Secure screen runs as the library's own activity, launched by ImagePickerActionHandler).
package unnamed;

import com.braintreepayments.api.ThreeDSecureActivity;

/**
 * Fragment shown in a ThreeDSecureActivity; all behaviour comes from ThreeDSecureBaseFragment.
 */
public final class ThreeDSecureFragment extends ThreeDSecureBaseFragment {

    public ThreeDSecureFragment(ThreeDSecureActivity activity, FieldStore fieldStore) {
        super(activity, fieldStore);
    }
}
