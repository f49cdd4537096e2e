/*
 * Runnable that holds three untyped slots and, by kind, runs one of three unrelated tasks. Kind 0
 * settles a third CompletableResult from two others. Kind 1 passes sources to the mediator of an
 * ObservableValue. Any other kind gives a player component a list built from a builder. Each kind
 * casts the slots to its own types, so a mismatched slot throws ClassCastException when run.
 */
package unnamed;

public final class DispatchRunnable9 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable9(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The third result completes only when both the first and second succeeded; if
                // either has not, it fails with a null argument.
                if (!((CompletableResult) this.first).isSuccess() || !((CompletableResult) this.second).isSuccess()) {
                    ((CompletableResult) this.third).fail(null);
                } else {
                    ((CompletableResult) this.third).complete();
                }
                return;
            case 1: {
                androidx.lifecycle.aux mediator = ((ObservableValue) this.first).mediator;
                ObservableValue.Source previous = (ObservableValue.Source) this.second;
                // The previous source may be null; in that case c is not called, and B is still
                // called with the source held in third.
                if (previous != null) {
                    mediator.c(previous);
                }
                mediator.B((ObservableValue.Source) this.third);
                return;
            }
            default: {
                androidx.media3.exoplayer.LPt4 player = (androidx.media3.exoplayer.LPt4) this.first;
                // The builder in second is finished with b, and the result goes to the player's
                // Z.D together with third.
                com.google.common.collect.cOm4 items = ((com.google.common.collect.ImmutableList.Builder) this.second).b();
                player.Z.D(items, (androidx.media3.exoplayer.source.COM4.com9) this.third);
                return;
            }
        }
    }
}
