/*
 * Handles a tap on the native challenge screen's resend control: it logs the press, wraps the
 * characters of "Y" in a new CharHolder, and passes a ChallengeRequest built from
 * ChallengeNativeView.Y's result and that holder to ChallengeNativeView.K, then calls
 * ChallengeNativeView.R with the result of ChallengeNativeView.u.
 */
package unnamed;

import android.view.View;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeNativeView;

public final class ChallengeResendListener implements ClickHandler4 {
    /**
     * Must be set before the first click; every static call in onClick receives it.
     */
    public ChallengeNativeView challengeView;

    @Override
    public final void onClick(View view) {
        ClassLoaderUtil.getInstance().logEvent("Native Challenge Screen", "Resend challenge pressed", null);
        CharHolder resendFlag = new CharHolder();
        char[] flagChars = CharArrays.toChars("Y");
        // Opaque counter arithmetic; an odd value makes the division below throw.
        int seed = CharHolder.seed;
        int masked = seed & 0x37;
        int mixed = masked - ~-(-(seed ^ 0x37 | masked)) - 1;
        int index = mixed % 128;
        CharHolder.index = index;
        int parity = mixed % 2;
        resendFlag.chars = flagChars;
        if (parity != 0) {
            int trap = 83 / 0;
        }
        index += 95;
        CharHolder.seed = index % 128;
        ChallengeNativeView nativeView = challengeView;
        ChallengeData challengeData = ChallengeNativeView.Y(nativeView);
        ChallengeNativeView.K(nativeView, new ChallengeRequest(challengeData, resendFlag));
        ChallengeNativeView.R(nativeView, ChallengeNativeView.u(nativeView));
    }
}
