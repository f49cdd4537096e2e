/*
 * Timeline of timed subtitle cues built from a list of ranges. The constructor flattens each range
 * into start/end slots and also keeps a sorted copy of all those times, so the timeline can be
 * walked event by event. itemsAt collects the cues active at a time and assigns stacked lines to
 * cues that have none.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CueTimeline implements TrackIndex {
    public final long[] sortedEventTimes;
    public final List<TimeRange> cues;
    /**
     * Holds start and end for each cue, in list order: cue i uses slots 2i and 2i+1.
     */
    public final long[] startEndPairs;

    public CueTimeline(ArrayList list) {
        this.cues = Collections.unmodifiableList(new ArrayList<>(list));
        this.startEndPairs = new long[list.size() * 2];
        for(int cue = 0; cue < list.size(); ++cue) {
            TimeRange range = (TimeRange)list.get(cue);
            int pairIndex = cue * 2;
            this.startEndPairs[pairIndex] = range.start;
            this.startEndPairs[pairIndex + 1] = range.end;
        }
        long[] pairs = this.startEndPairs;
        // For ranges [1,5] and [3,4], the pairs are [1,5,3,4] and the sorted copy is [1,3,4,5].
        // size() is therefore 4, twice the cue count.
        long[] sorted = Arrays.copyOf(pairs, pairs.length);
        this.sortedEventTimes = sorted;
        Arrays.sort(sorted);
    }

    @Override
    public int indexOfTime(long time) {
        long[] times = this.sortedEventTimes;
        int index = BinarySearchUtil.searchCeil(times, time, false);
        // A search result past the last slot means no event time qualifies, so it is reported as
        // -1.
        return index < times.length ? index : -1;
    }

    @Override
    public List<SubtitleCue> itemsAt(long time) {
        ArrayList<SubtitleCue> result = new ArrayList<>();
        ArrayList pendingLineCues = new ArrayList();
        for(int index = 0; true; ++index) {
            List<TimeRange> ranges = this.cues;
            if(index >= ranges.size()) {
                break;
            }
            int pairIndex = index * 2;
            long start = this.startEndPairs[pairIndex];
            // Active means start <= time < end, so a cue is already gone at exactly its end time.
            if(start <= time && time < this.startEndPairs[pairIndex + 1]) {
                TimeRange range = ranges.get(index);
                SubtitleCue cue = range.span;
                // Cues without an explicit line get stacked below.
                if(cue.line == -3.4028235E38F) {
                    pendingLineCues.add(range);
                }
                else {
                    result.add(cue);
                }
            }
        }
        // The unpositioned cues are sorted before line numbers are given out, so the order of the
        // comparator decides the stacking order.
        Collections.sort(pendingLineCues, new IndexedComparator(2));
        for(int i = 0; i < pendingLineCues.size(); ++i) {
            SubtitleCue.Builder builder = ((TimeRange)pendingLineCues.get(i)).span.toBuilder();
            // The first sorted cue gets line -1 and the second gets -2, so each one takes its own
            // row.
            builder.line = -1 - i;
            builder.lineType = 1;
            result.add(builder.build());
        }
        return result;
    }

    @Override
    public long timeAt(int index) {
        // Valid indices run from 0 to size() - 1 over the sorted times, not over the cues.
        CommonUtils2.checkArgument(index >= 0);
        long[] times = this.sortedEventTimes;
        CommonUtils2.checkArgument(index < times.length);
        return times[index];
    }

    @Override
    public int size() {
        return this.sortedEventTimes.length;
    }
}
