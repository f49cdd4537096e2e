/*
 * Builds the ordered renderer array for a player. It holds a video renderer, an audio renderer on
 * a freshly built DefaultAudioSink, text and metadata renderers bound to the handler's looper,
 * then KC and an fV0 renderer with a fixed decoder factory. The video and audio renderers share
 * the codec selector created in the constructor.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

import java.util.ArrayList;

public final class RendererFactory2 implements K72 {

    public final Context context;
    public final androidx.media3.exoplayer.mediacodec.com9 mediaCodecSelector;

    public RendererFactory2(Context context) {
        this.context = context;
        this.mediaCodecSelector = new androidx.media3.exoplayer.mediacodec.com9(context);
    }

    @Override
    public final androidx.media3.exoplayer.auX[] C(Handler handler, androidx.media3.exoplayer.cOm6.com9 videoRendererEventListener, androidx.media3.exoplayer.cOm6.com9 audioRendererEventListener, androidx.media3.exoplayer.cOm6.com9 textRendererOutput, androidx.media3.exoplayer.cOm6.com9 metadataRendererOutput) {
        ArrayList arrayList = new ArrayList();
        androidx.media3.exoplayer.mediacodec.com9 mediaCodecSelector = this.mediaCodecSelector;
        Context context = this.context;
        arrayList.add(new Nm1(context, mediaCodecSelector, handler, videoRendererEventListener));
        DefaultAudioSink.CoM3 builder = new DefaultAudioSink.CoM3(context);
        // Passes !L to CommonUtils2.h and only then marks the builder as built by setting L, so a
        // builder cannot be built twice.
        CommonUtils2.h(!builder.L);
        builder.L = true;
        // Fills unset builder parts with defaults: first an empty audio processor chain, then an
        // offload helper for this context.
        if (builder.Z == null) {
            AudioProcessor[] processors = new AudioProcessor[0];
            builder.Z = new DefaultAudioSink.coM9(processors);
        }
        if (builder.B == null) {
            builder.B = new AudioOffloadHelper(context);
        }
        DefaultAudioSink sink = new DefaultAudioSink(builder);
        Context context2 = this.context;
        arrayList.add(new androidx.media3.exoplayer.audio.lPt7(context2, mediaCodecSelector, handler, audioRendererEventListener, sink));
        // Text and metadata output is delivered on the looper of the given handler.
        Looper looper = handler.getLooper();
        arrayList.add(new MK2(textRendererOutput, looper));
        Looper looper2 = handler.getLooper();
        arrayList.add(new fq1(metadataRendererOutput, looper2));
        arrayList.add(new KC());
        ot.cON decoderFactory = DU0.cON.C;
        arrayList.add(new fV0(decoderFactory));
        // The array keeps insertion order: video, audio, text, metadata, KC, then fV0.
        return (androidx.media3.exoplayer.auX[]) arrayList.toArray(new androidx.media3.exoplayer.auX[0]);
    }
}
