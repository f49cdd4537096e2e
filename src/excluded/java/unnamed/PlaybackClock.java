/*
 * Playback position clock. accumulatedMillis holds the time banked so far, and while the clock is
 * running, the realtime elapsed since startRealtime is added on top, scaled by the current rate.
 */
package unnamed;

import android.os.SystemClock;

public final class PlaybackClock implements PlaybackTimer {

  public final HandlerClockFactory clock;
  public long accumulatedMillis;
  public long startRealtime;
  public boolean running;
  public PlaybackRate rate;

  public PlaybackClock(HandlerClockFactory clock) {
    this.clock = clock;
    this.rate = PlaybackRate.DEFAULT;
  }

  public final void resetTo(long timeMillis) {
    this.accumulatedMillis = timeMillis;
    if (this.running) {
      startRealtime = SystemClock.elapsedRealtime();
    }
  }

  @Override
  public final void setRate(PlaybackRate rate) {
    if (this.running) {
      // Banking the time elapsed under the old rate first means the new rate applies only from now
      // on.
      resetTo(getElapsed());
    }
    this.rate = rate;
  }

  @Override
  public final PlaybackRate getRate() {
    return this.rate;
  }

  @Override
  public final long getElapsed() {
    long result = this.accumulatedMillis;
    if (this.running) {
      long elapsed = SystemClock.elapsedRealtime() - startRealtime;
      // Speed 1 uses convertTime instead of multiplying by scale.
      result += this.rate.speed == 1f ? BinarySearchUtil.convertTime(elapsed) : elapsed * this.rate.scale;
    }
    return result;
  }
}
