/*
 * Splits a byte stream of audio frames, each marked by an 11-bit sync pattern, into samples and
 * passes them to trackOutput. C drives a three-step machine kept in state. Step 0 scans for the
 * sync pair. Step 1 gathers four header bytes into scratch and parses them with header. Step 2
 * copies the rest of the frame and then emits sample metadata at timeUs. The first valid header
 * also builds and publishes the track format once. B must run before C so trackOutput exists, and
 * F must set timeUs before the first frame completes.
 */
package unnamed;

public final class AdtsElementaryReader implements pj0 {
    public final int flags;
    public int frameSize;
    public final String language;
    public long timeUs;
    public final RJ1 scratch;
    public final Kt1.cON header;

    public EO2 trackOutput;

    public String trackId;

    public long frameDurationUs;
    /**
     * 0 scans for sync, 1 reads the four header bytes and 2 copies the frame body; C dispatches on
     * it.
     */
    public int state = 0;
    /**
     * Counts bytes gathered for the current header or frame. It stays at 4 when moving to state 2,
     * so the frame count includes the header.
     */
    public int bufferPosition;
    /**
     * Carried across calls to C, so a sync pair split between two buffers is still found.
     */
    public boolean lastByteWasSync;
    public boolean outputFormatSet;

    public AdtsElementaryReader(String language, int flags) {
        scratch = new RJ1(4);
        // findNextSample consumes the 0xFF byte without copying it and stores only the second sync
        // byte at index 1, so index 0 is preset here to the 0xFF that the scan matched.
        scratch.C[0] = (byte) 0xFF;
        header = new Kt1.cON();
        // This value marks that no time is known yet; readSample checks for it through am1.h
        // before emitting a frame, and Z restores it.
        timeUs = -9223372036854775807L;

        this.language = language;
        this.flags = flags;
    }

    @Override
    public final void B(nq0 stubCallbacks, SQ2.lPt7 captionInputState) {
        captionInputState.C();
        captionInputState.Code();
        trackId = captionInputState.F;
        captionInputState.Code();
        this.trackOutput = stubCallbacks.g(captionInputState.L, 1);
    }

    @Override
    public final void C(RJ1 data) {
        am1.i(trackOutput);

        // Each handler consumes some bytes and may switch state, so one buffer can hold the end of
        // one frame and the start of the next.
        while (data.C() > 0) {
            switch (state) {
                case 0:
                    findNextSample(data);
                    break;
                case 1:
                    continueRead(data);
                    break;
                case 2:
                    readSample(data);
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public final void F(int i, long j) {
        timeUs = j;
    }

    @Override
    public final void L(boolean seekable) {
    }

    /**
     * Clears parse progress and time but keeps outputFormatSet and frameDurationUs, so the format
     * is not published again after a reset.
     */
    @Override
    public final void Z() {
        state = 0;
        bufferPosition = 0;
        lastByteWasSync = false;
        timeUs = -9223372036854775807L;
    }

    // Scans for a 0xFF byte followed by a byte with its top three bits set.
    private void findNextSample(RJ1 source) {
        byte[] data = source.C;
        int startPosition = source.Code;
        int endPosition = source.Z;
        for (int currentPosition = startPosition; currentPosition < endPosition; currentPosition++) {
            int value = data[currentPosition] & 0xFF;
            boolean isSyncByte = value == 0xFF;
            boolean isAdtsSync = lastByteWasSync && (value & 0xE0) == 0xE0;
            lastByteWasSync = isSyncByte;
            if (isAdtsSync) {
                // Moves the read position past the second sync byte, so continueRead resumes at
                // the third header byte.
                source.z(currentPosition + 1);
                lastByteWasSync = false;
                scratch.C[1] = data[currentPosition];
                bufferPosition = 2;
                state = 1;
                return;
            }
        }
        // With no pair found, the whole buffer is consumed, and lastByteWasSync remembers whether
        // its last byte was 0xFF.
        source.z(endPosition);
    }

    private void continueRead(RJ1 source) {
        // Takes only what is needed to reach four header bytes; a short buffer leaves state at 1
        // and the next call continues filling.
        int bytesToRead = Math.min(source.C(), 4 - bufferPosition);
        source.F(bufferPosition, bytesToRead, scratch.C);
        bufferPosition += bytesToRead;
        if (bufferPosition < 4) {
            return;
        }
        scratch.z(0);
        if (!header.C(scratch.a())) {
            bufferPosition = 0;
            state = 1;
            return;
        }
        frameSize = header.Z;
        if (!outputFormatSet) {
            // Gives a fixed per-frame duration in microseconds by integer division: header.a =
            // 1024 and header.L = 44100 give 23219.
            frameDurationUs = header.a * 1000000L / header.L;
            iD0.cON formatBuilder = new iD0.cON();
            formatBuilder.C = trackId;
            formatBuilder.f = Zq1.e(header.Code);
            formatBuilder.g = 4096;
            formatBuilder.t = header.F;
            formatBuilder.u = header.L;
            formatBuilder.L = language;
            formatBuilder.B = flags;
            iD0 format = new iD0(formatBuilder);
            trackOutput.B(format);
            outputFormatSet = true;
        }
        // Rewinds scratch so the complete four-byte header is written to trackOutput ahead of the
        // frame body.
        scratch.z(0);
        trackOutput.L(4, scratch);
        state = 2;
    }

    private void readSample(RJ1 source) {
        // bufferPosition enters at 4, so for frameSize 371 this state copies 367 more bytes,
        // possibly over several calls.
        int bytesToRead = Math.min(source.C(), frameSize - bufferPosition);
        trackOutput.L(bytesToRead, source);
        bufferPosition += bytesToRead;
        if (bufferPosition < frameSize) {
            return;
        }
        am1.h(timeUs != -9223372036854775807L);
        trackOutput.C(timeUs, 1, frameSize, 0, null);
        // Each frame advances the time by the fixed duration; a later F call replaces it.
        timeUs += frameDurationUs;
        bufferPosition = 0;
        state = 0;
    }
}
