/*
 * Counts down for a ThreeDSecureFragment. When the countdown ends it cancels the timer registered
 * in ChallengeState, clears that shared state and broadcasts a timeout intent through the
 * fragment's activity. The static state and checksum ints are process-wide counters rewritten on
 * each callback and read by other instances.
 */
package unnamed;

import android.content.Intent;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.Reference;

public final class ChallengeTimer extends CountDownTimer {

    public static int state = 1;

    public static int checksum;

    /**
     * Supplies the activity whose application context sends the timeout broadcast; its activityRef
     * must still hold a FragmentActivity when onFinish runs, because get() is cast and used
     * directly.
     */
    public final ThreeDSecureFragment owner;

    public ChallengeTimer(ThreeDSecureFragment threeDSecureFragment, long j, long j2) {
        // As CountDownTimer defines them, j is the total countdown length and j2 the tick
        // interval, both in milliseconds.
        super(j, j2);
        this.owner = threeDSecureFragment;
    }

    // The counter arithmetic only updates the static counters; the parity checks throw when a result is even.
    @Override
    public final void onFinish() {
        int i = state;
        int i2 = i & 51;
        int i3 = -(-((i ^ 51) | (i & 51)));
        checksum = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
        // The registered timer may be a different instance from this one; it is cancelled before
        // ChallengeState is cleared, while it can still be read.
        if (ChallengeState.activeTimer() != null) {
            int i4 = state;
            checksum = BitMath.mix((i4 & 113), (~(i4 | 113)), 1, 128);
            ChallengeState.activeTimer().cancel();
            int i5 = state;
            int i6 = (i5 ^ 104) + ((i5 & 104) << 1);
            checksum = (~i6 + (i6 << 1)) % 128;
        }
        int i7 = ChallengeState.state;
        int i8 = (((i7 ^ 107) | (i7 & 107)) << 1) - ~-((~i7 & 107) | (i7 & ~107)) - 1;
        ChallengeState.checksum = i8 % 128;
        int i9 = i8 % 2;
        ChallengeState.clear();
        if (i9 == 0) {
            throw null;
        }
        int i10 = ChallengeState.state;
        int i11 = i10 & 77;
        int i12 = ((i10 ^ 77) | i11) << 1;
        int i13 = -((i10 | 77) & ~i11);
        ChallengeState.checksum = ((i12 & i13) + (i13 | i12)) % 128;
        // The action string is the only content of the broadcast, so receivers can match only on
        // that action.
        Intent intent = new Intent("challenge_timeout_activity");
        int i14 = ChallengeState.state;
        int i15 = (((i14 ^ 11) | (i14 & 11)) << 1) - ~-((~i14 & 11) | (i14 & ~11)) - 1;
        ChallengeState.checksum = i15 % 128;
        int i16 = i15 % 2;
        Reference reference = this.owner.activityRef;
        if (i16 == 0) {
            throw null;
        }
        ((FragmentActivity) reference.get()).getApplicationContext().sendBroadcast(intent);
        int i17 = checksum;
        int i18 = i17 & 55;
        int i19 = (i17 | 55) & ~i18;
        int i20 = i18 << 1;
        state = (((i19 | i20) << 1) - (i19 ^ i20)) % 128;
    }

    @Override
    public final void onTick(long j) {
        int i = state;
        int i2 = ((i & ~15) | (~i & 15)) + ((i & 15) << 1);
        checksum = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 68 / 0;
        }
    }
}
