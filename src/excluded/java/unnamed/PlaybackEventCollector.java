/*
 * Declares the callbacks an object must offer to collect playback events, on top of the four
 * listener interfaces it extends. It adds audio, decoder, format, player-attachment, track-loading
 * and error notifications. Every method returns void, so an implementation reports nothing back
 * and must keep whatever it gathers itself.
 */
package unnamed;

import android.os.Looper;

import androidx.media3.exoplayer.audio.AudioSink;

public interface PlaybackEventCollector extends ProgressBuilder.Listener, androidx.media3.exoplayer.source.LPt4, BandwidthTracker.BandwidthListener, androidx.media3.exoplayer.drm.cON {
    void onAudioAttributesChanged(AudioAttributesInfo attributes);

    void onAudioPositionChanged(long j, Object obj);

    void onAudioSessionStarted(int i, long j);

    void onAudioSinkError(Exception exc);

    void onAudioSinkListenerChanged(AudioSink.cON config);

    void onAudioTrackReleased();

    void onAudioUnderrun(int i, long j, long j2);

    void onDecoderDisabled(DecoderStats decoderStats);

    void onDecoderEnabled(DecoderStats decoderStats);

    void onDecoderInitializationCompleted(String str, long j, long j2);

    /**
     * Overloaded with the three-argument form below; a call with a single long resolves to this
     * one.
     */
    void onDecoderInitialized(long j);

    void onDecoderInitialized(String str, long j, long j2);

    void onDecoderName(String str);

    void onDecoderReleased(String str);

    void onDisabledDecoderCounters(DecoderStats decoderStats);

    void onEnabledDecoderCounters(DecoderStats decoderStats);

    void onInputFormatChanged(CaptionTrackConfig captionTrackConfig, DecoderReuseInfo decoderReuseInfo);

    void onOutputFormatChanged(CaptionTrackConfig captionTrackConfig, DecoderReuseInfo decoderReuseInfo);

    void onPlayerAttached(ProgressBuilder progressBuilder, Looper looper);

    void onReset();

    void onSinkRecovered(int i, long j);

    /**
     * Takes the same AudioSink.cON type as onAudioSinkListenerChanged, so the two differ only in
     * which one is called.
     */
    void onSkipSilenceEnabledChanged(AudioSink.cON config);

    void onTracksLoaded(com.google.common.collect.cOm4 list, androidx.media3.exoplayer.source.COM4.com9 periodId);

    void onDecoderError(Exception exc);

    void onLoadError(Exception exc);
}
