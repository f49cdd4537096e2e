/*
 * Track selection whose group and track indices go straight to the base.
 */
package unnamed;

public final class IndexedBuffer extends TrackSelectionBase {

  public IndexedBuffer(MediaTrackGroup trackGroup, int[] tracks) {
    super(trackGroup, tracks);
  }
}
