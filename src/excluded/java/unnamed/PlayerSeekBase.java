/*
 * Implements seek and playlist-navigation commands by casting this to cOm6 in every method, so the
 * concrete subclass must be a cOm6. Query methods read the current window of O() into the shared
 * window field. Command methods derive a target window and position from those answers, and every
 * seek goes through the abstract seekToInternal. Command paths that decide not to move still call
 * player.x0() before returning.
 */
package unnamed;

import androidx.media3.exoplayer.cOm6;

public abstract class PlayerSeekBase implements ProgressBuilder {
    /**
     * Scratch Window reused by every query. Each getWindow call overwrites it, so its contents
     * hold only for the window just requested.
     */
    public final Timeline.Window2 window = new Timeline.Window2();

    @Override
    public final void A() {
        cOm6 player = (cOm6) this;
        player.x0();
        int index = player.v.L(player.u(), true);
        player.u0(index, index == -1 ? 2 : 1, true);
    }

    @Override
    public final boolean G(int i) {
        cOm6 player = (cOm6) this;
        player.x0();
        return player.K.C.C.get(i);
    }

    @Override
    public final boolean K() {
        cOm6 player = (cOm6) this;
        Timeline timeline = player.O();
        return !timeline.isEmpty() && timeline.getWindow(player.E(), this.window, 0L).seekable;
    }

    /**
     * Seek to next is ignored for an empty timeline or while L() is true. If a next window exists,
     * it is sought with the sentinel -9223372036854775807 (Long.MIN_VALUE + 1) as the position.
     * Otherwise, only a current window that is live and dynamic is sought again.
     */
    @Override
    public final void T() {
        cOm6 player = (cOm6) this;
        if (player.O().isEmpty() || player.L()) {
            verifyApplicationThread();
            return;
        }
        if (w()) {
            Timeline timeline = player.O();
            int i = -1;
            if (!timeline.isEmpty()) {
                int current = player.E();
                player.x0();
                int repeatMode = player.z;
                // Repeat mode 1 is looked up as if it were mode 0; every other mode is passed
                // through unchanged.
                if (repeatMode == 1) {
                    repeatMode = 0;
                }
                player.x0();
                i = timeline.getNextWindowIndex(current, repeatMode, player.A);
            }
            if (i == -1) {
                verifyApplicationThread();
                return;
            } else if (i == player.E()) {
                seekToInternal(player.E(), -9223372036854775807L, true);
                return;
            } else {
                seekToInternal(i, -9223372036854775807L, false);
                return;
            }
        }
        if (!b0() || !t()) {
            verifyApplicationThread();
            return;
        }
        seekToInternal(player.E(), -9223372036854775807L, false);
    }

    @Override
    public final void U() {
        cOm6 player = (cOm6) this;
        player.x0();
        seekToWithOffset(12, player.p);
    }

    /**
     * The offset is negated, so this moves back by player.o, and the clamp in seekToWithOffset
     * stops the target at zero.
     */
    @Override
    public final void W() {
        cOm6 player = (cOm6) this;
        player.x0();
        seekToWithOffset(11, -player.o);
    }

    @Override
    public final void a(int i, long j) {
        seekToInternal(i, j, false);
    }

    @Override
    public final boolean b0() {
        cOm6 player = (cOm6) this;
        Timeline timeline = player.O();
        return !timeline.isEmpty() && timeline.getWindow(player.E(), this.window, 0L).hasLiveConfiguration();
    }

    public final void verifyApplicationThread() {
        ((cOm6) this).x0();
    }

    /**
     * Adds the offset to the current position Y() and clamps the result into [0, duration] before
     * seeking in the current window. Example: at 5000 with offset 15000 and duration 12000, the
     * target is 12000. At 3000 with offset -10000, it is max(-7000, 0) = 0.
     */
    public final void seekToWithOffset(int i, long j) {
        long duration;
        cOm6 player = (cOm6) this;
        long position = player.Y() + j;
        player.x0();
        // While L() is true, the duration comes from getAdDurationUs for the period id's Code and
        // Z values, converted from microseconds to milliseconds. Otherwise it is f().
        if (player.L()) {
            ProgressOwner progressOwner = player.h0;
            androidx.media3.exoplayer.source.COM4.com9 periodId = progressOwner.periodId;
            Object obj = periodId.C;
            Timeline timeline = progressOwner.timeline;
            Timeline.Period period = player.h;
            timeline.getPeriodByUid(obj, period);
            duration = BinarySearchUtil.usToMs(period.getAdDurationUs(periodId.Code, periodId.Z));
        } else {
            duration = player.f();
        }
        // When the duration is the sentinel, no upper clamp is applied and only the lower clamp at
        // zero holds.
        if (duration != -9223372036854775807L) {
            position = Math.min(position, duration);
        }
        seekToInternal(player.E(), Math.max(position, 0L), false);
    }

    @Override
    public final long f() {
        cOm6 player = (cOm6) this;
        Timeline timeline = player.O();
        if (timeline.isEmpty()) {
            return -9223372036854775807L;
        }
        return BinarySearchUtil.usToMs(timeline.getWindow(player.E(), this.window, 0L).durationUs);
    }

    @Override
    public final void j() {
        seekToInternal(((cOm6) this).E(), -9223372036854775807L, false);
    }

    @Override
    public final boolean k() {
        cOm6 player = (cOm6) this;
        Timeline timeline = player.O();
        int i = -1;
        if (!timeline.isEmpty()) {
            int current = player.E();
            player.x0();
            int repeatMode = player.z;
            if (repeatMode == 1) {
                repeatMode = 0;
            }
            player.x0();
            i = timeline.getPreviousWindowIndex(current, repeatMode, player.A);
        }
        return i != -1;
    }

    @Override
    public final void n() {
        cOm6 player = (cOm6) this;
        player.x0();
        int index = player.v.L(player.u(), false);
        player.u0(index, index == -1 ? 2 : 1, false);
    }

    @Override
    public final void p(long j) {
        seekToInternal(((cOm6) this).E(), j, false);
    }

    /**
     * Seek to previous is ignored for an empty timeline or while L() is true. A live window that
     * is not seekable can only jump to the previous window. Any other window jumps back only when
     * the position is at most player.q, and otherwise restarts at 0. Example: with q = 3000 and a
     * previous window, position 2500 moves back one window, while 8000 restarts the current one.
     */
    @Override
    public final void q() {
        cOm6 player = (cOm6) this;
        if (player.O().isEmpty() || player.L()) {
            verifyApplicationThread();
            return;
        }
        boolean k = k();
        if (b0() && !K()) {
            if (k) {
                Timeline timeline = player.O();
                int i = -1;
                if (!timeline.isEmpty()) {
                    int current = player.E();
                    player.x0();
                    int repeatMode = player.z;
                    if (repeatMode == 1) {
                        repeatMode = 0;
                    }
                    player.x0();
                    i = timeline.getPreviousWindowIndex(current, repeatMode, player.A);
                }
                if (i == -1) {
                    verifyApplicationThread();
                    return;
                } else if (i == player.E()) {
                    seekToInternal(player.E(), -9223372036854775807L, true);
                    return;
                } else {
                    seekToInternal(i, -9223372036854775807L, false);
                    return;
                }
            }
            verifyApplicationThread();
            return;
        }
        if (k) {
            long position = player.Y();
            player.x0();
            if (position <= player.q) {
                Timeline timeline2 = player.O();
                int i3 = -1;
                if (!timeline2.isEmpty()) {
                    int current2 = player.E();
                    player.x0();
                    int repeatMode2 = player.z;
                    if (repeatMode2 == 1) {
                        repeatMode2 = 0;
                    }
                    player.x0();
                    i3 = timeline2.getPreviousWindowIndex(current2, repeatMode2, player.A);
                }
                if (i3 == -1) {
                    verifyApplicationThread();
                    return;
                } else if (i3 == player.E()) {
                    seekToInternal(player.E(), -9223372036854775807L, true);
                    return;
                } else {
                    seekToInternal(i3, -9223372036854775807L, false);
                    return;
                }
            }
        }
        // Reached when there is no previous window or the position is past player.q.
        seekToInternal(player.E(), 0L, false);
    }

    @Override
    public final boolean t() {
        cOm6 player = (cOm6) this;
        Timeline timeline = player.O();
        return !timeline.isEmpty() && timeline.getWindow(player.E(), this.window, 0L).dynamic;
    }

    /**
     * True when the timeline reports a next window index other than -1 for the current window.
     */
    @Override
    public final boolean w() {
        cOm6 player = (cOm6) this;
        Timeline timeline = player.O();
        int i = -1;
        if (!timeline.isEmpty()) {
            int current = player.E();
            player.x0();
            int repeatMode = player.z;
            if (repeatMode == 1) {
                repeatMode = 0;
            }
            player.x0();
            i = timeline.getNextWindowIndex(current, repeatMode, player.A);
        }
        return i != -1;
    }

    @Override
    public final boolean x() {
        cOm6 player = (cOm6) this;
        return player.u() == 3 && player.c() && player.M() == 0;
    }

    /**
     * Every seek in this class goes through this method. resetPosition is true only when
     * next/previous navigation lands on the current window.
     */
    public abstract void seekToInternal(int windowIndex, long positionMs, boolean resetPosition);
}
