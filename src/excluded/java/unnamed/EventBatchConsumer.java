/*
 * Writes one batch of timed cues to a track output as a single sample. accept turns each cue into
 * a Bundle and packs those bundles with the duration into one Bundle. It marshals that Bundle
 * through a Parcel, writes the bytes as sample data, and then writes sample metadata. The metadata
 * timestamp is derived from the batch start time and the format's subsample offset.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collection;

public final class EventBatchConsumer implements ValueConsumer {

    public final TranscodingOutput owner;
    public final long timestamp;
    public final int sequence;

    public EventBatchConsumer(TranscodingOutput owner, long timestamp, int sequence) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.sequence = sequence;
    }

    @Override
    public final void accept(Object acceptor) {
        TimedCues b = (TimedCues) acceptor;
        TranscodingOutput output = this.owner;
        // Fails before any work if the owner's format is unset, since the timestamp step reads it.
        xMetadata.requireNonNull(output.format);
        Collection cues = b.cues;
        long duration = b.duration;
        CueBundler bundler = new CueBundler(1);
        ArrayList bundles = new ArrayList<>(cues.size());
        for (Object cue : cues) {
            bundles.add((Bundle) bundler.toBundle(cue));
        }
        Bundle data = new Bundle();
        data.putParcelableArrayList("c", bundles);
        data.putLong("d", duration);
        // The parcel is recycled right after marshall, so only the byte array is used afterwards.
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(data);
        byte[] encoded = parcel.marshall();
        parcel.recycle();
        ParsableBytes scratch = output.scratch;
        // scratch is pointed at the encoded bytes so that writeSampleData reads exactly
        // encoded.length bytes from it.
        scratch.reset(encoded.length, encoded);
        output.trackOutput.writeSampleData(encoded.length, scratch);
        long startTime = b.startTime;
        long tss = this.timestamp;
        // -9223372036854775807L marks an unset start time
        if (startTime == -9223372036854775807L) {
            // Without a start time, the constructor timestamp is used as is, and the format must
            // have no offset.
            xMetadata.requireState(output.format.subsampleOffset == Long.MAX_VALUE);
        } else {
            long offset = output.format.subsampleOffset;
            // Long.MAX_VALUE means no offset, so the start time is added to the constructor
            // timestamp: 1000 plus 500 gives 1500. Otherwise the offset replaces that timestamp:
            // start 500 plus offset 2000 gives 2500.
            if (offset == Long.MAX_VALUE) {
                tss += startTime;
            } else {
                tss = startTime + offset;
            }
        }
        output.trackOutput.writeSampleMetadata(tss, this.sequence, encoded.length, 0, null);
    }
}
