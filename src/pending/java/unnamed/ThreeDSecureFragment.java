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
