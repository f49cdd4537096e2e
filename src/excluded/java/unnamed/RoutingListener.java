/*
 * Relays audio routing changes to a static handler on the audio sink's COM4 object, passing the
 * stored instance and the changed routing source.
 */
package unnamed;

import android.media.AudioRouting;

import androidx.media3.exoplayer.audio.DefaultAudioSink;

public final class RoutingListener implements AudioRouting.OnRoutingChangedListener {
    public final DefaultAudioSink.COM4 sink;

    public RoutingListener(DefaultAudioSink.COM4 com4) {
        this.sink = com4;
    }

    @Override
    public final void onRoutingChanged(AudioRouting audioRouting) {
        DefaultAudioSink.COM4.C(this.sink, audioRouting);
    }
}
