/*
 * Reports a track's audio and video formats and whether it is ready.
 */
package unnamed;

public interface TrackProvider {
  AudioFormat getAudioFormat();
  VideoFormat getVideoFormat();
  boolean isReady();
}
