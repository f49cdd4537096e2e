/*
 * Turns a list of timed cue groups into a flat timeline of start times, each paired with the cues
 * shown from that time until the next entry. The constructor sorts the groups, writes an entry at
 * each group's start and, when a duration is known, an empty-cue entry at its end. Lookups then
 * binary-search startTimesUs: indexOfTime finds the following entry, itemsAt finds the cues active
 * at a time, and timeAt and size expose entries by index.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CueGroupTimeline implements TrackIndex {
    public static final OnResultOfOrdering ORDER_BY_START = new OnResultOfOrdering<>(new MultiHandler(1), NaturalOrder.INSTANCE);
    public final ImmutableList<ImmutableList<TextCue>> cueGroups;
    /**
     * In the multi-group case this is sized for one start and one end per group; unused tail slots
     * keep Long.MAX_VALUE, so the array stays sorted and binary searches over all of it never stop
     * on padding before a real entry.
     */
    public final long[] startTimesUs;

    public CueGroupTimeline(com.google.common.collect.cOm4 cueGroupList) {
        // A single group skips sorting and overlap handling and gets an exactly sized array of one
        // or two entries.
        if (cueGroupList.size() != 1) {
            this.startTimesUs = new long[cueGroupList.size() * 2];
            Arrays.fill(this.startTimesUs, Long.MAX_VALUE);
            ArrayList arrayList = new ArrayList();
            int count = 0;
            com.google.common.collect.cOm4 sortedCueGroups = ImmutableList.sortedCopyOf(ORDER_BY_START, cueGroupList);
            for (int index = 0; index < sortedCueGroups.size(); index++) {
                TimedCues cueGroup = (TimedCues) sortedCueGroups.get(index);
                long startUs = cueGroup.presentationTimeUs;
                // The sentinel for an unknown start is treated as time 0.
                if (startUs == -9223372036854775807L) {
                    startUs = 0;
                }
                long durationUs = cueGroup.durationUs;
                long endUs = startUs + durationUs;
                ImmutableList<TextCue> immutableList = cueGroup.cues;
                // A start later than the last entry appends a new entry. Example: groups 0–2 s and
                // 5–6 s give entries 0, 2, 5, 6 holding cues, empty, cues, empty.
                if (count == 0 || this.startTimesUs[count - 1] < startUs) {
                    this.startTimesUs[count] = startUs;
                    arrayList.add(immutableList);
                    count++;
                } else if (this.startTimesUs[count - 1] == startUs && ((ImmutableList) arrayList.get(count - 1)).isEmpty()) {
                    arrayList.set(count - 1, immutableList);
                } else {
                    // Any other overlap moves the last entry to this start and replaces its cues,
                    // dropping the rest of the earlier group.
                    ByteBuffer2.warn("CuesWithTimingSubtitle", "Truncating unsupported overlapping cues.");
                    this.startTimesUs[count - 1] = startUs;
                    arrayList.set(count - 1, immutableList);
                }
                // Only a known duration adds an end entry; without one, these cues stay active
                // until the next group's start.
                if (durationUs != -9223372036854775807L) {
                    this.startTimesUs[count] = endUs;
                    arrayList.add(ImmutableList.of());
                    count++;
                }
            }
            this.cueGroups = ImmutableList.copyOf(arrayList);
            return;
        }
        TimedCues cueGroup2 = (TimedCues) IterableUtils.getOnlyElement(cueGroupList);
        long singleStartUs = cueGroup2.presentationTimeUs;
        if (singleStartUs == -9223372036854775807L) {
            singleStartUs = 0;
        }
        long singleDurationUs = cueGroup2.durationUs;
        ImmutableList<TextCue> immutableList2 = cueGroup2.cues;
        if (singleDurationUs != -9223372036854775807L) {
            this.cueGroups = ImmutableList.of(immutableList2, ImmutableList.of());
            this.startTimesUs = new long[]{singleStartUs, singleDurationUs + singleStartUs};
            return;
        }
        this.cueGroups = ImmutableList.of(immutableList2);
        this.startTimesUs = new long[]{singleStartUs};
    }

    @Override
    public final int indexOfTime(long timeUs) {
        // A result at or past the entry count means no real entry follows timeUs (it hit padding
        // or the array end), reported as -1.
        int findIndexOfNext = BinarySearchUtil.findIndexOfNext(this.startTimesUs, timeUs, false);
        if (findIndexOfNext < this.cueGroups.size()) {
            return findIndexOfNext;
        }
        return -1;
    }

    @Override
    public final long timeAt(int index) {
        // Rejects indexes past the real entries, which also keeps padding slots unreachable.
        CommonUtils2.checkArgument(index < this.cueGroups.size());
        return this.startTimesUs[index];
    }

    @Override
    public final List itemsAt(long timeUs) {
        int findIndexOfPrevious = BinarySearchUtil.findIndexOfPrevious(this.startTimesUs, timeUs, false);
        // No earlier entry means timeUs is before the first start, so no cues are active.
        if (findIndexOfPrevious == -1) {
            return ImmutableList.of();
        }
        return this.cueGroups.get(findIndexOfPrevious);
    }

    @Override
    public final int size() {
        return this.cueGroups.size();
    }
}
