/*
 * Task that copies a boolean into the outer player object reached through owner. It notifies
 * listeners under code 23 only when the stored value changes.
 */
package unnamed;

public final class PlaybackFlagTask implements Runnable
{
    public final boolean enabled;
    public final androidx.media3.exoplayer.audio.cON owner;

    public PlaybackFlagTask(androidx.media3.exoplayer.audio.cON ref, boolean b)
    {
        owner = ref;
        enabled = b;
    }

    @Override
    public final void run()
    {
        androidx.media3.exoplayer.audio.cON ac = owner;
        int i = UW2.C;
        androidx.media3.exoplayer.cOm6 am = ac.Code.this$0;
        // Equal values skip the update, so repeated runs with the same flag notify once.
        if (am.a0 != enabled)
        {
            am.a0 = enabled;
            BooleanCallback booleanCallback = new BooleanCallback(enabled);
            // The callback gets the same boolean that was just stored.
            am.f.F(23, booleanCallback);
        }
    }
}
