package unnamed;

/**
 * A track provider whose methods all throw {@link NoSuchMethodError}.
 */
public final class StubTrackProvider implements TrackProvider {

    @Override
    public boolean isReady() {
        // Throws even from isReady, so callers cannot probe this provider before using it.
        throw new NoSuchMethodError();
    }

    @Override
    public AudioFormat getAudioFormat() {
        throw new NoSuchMethodError();
    }

    @Override
    public VideoFormat getVideoFormat() {
        throw new NoSuchMethodError();
    }

}
