/*
 * Time-indexed subtitle track: converts between times and cue indices, lists the cues for a time,
 * and reports its size.
 */
package unnamed;

import java.util.List;

public interface TrackIndex {
   int indexOfTime(long time);

   long timeAt(int index);

   List<SubtitleCue> itemsAt(long time);

   int size();
}
