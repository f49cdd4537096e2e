/*
 * Represents a selection of tracks drawn from one TrackGroupData. The constructor copies the
 * chosen formats, sorts them with FormatComparator(0), and then records for each sorted format its
 * position in the group, matched by reference. getFormat and getRankOfTrack read by selection
 * position, and indexOf maps a group position back to a selection position. Equality and hashing
 * depend on the group and that position array only.
 */
package unnamed;

import java.util.Arrays;

public abstract class TrackSelectionBase implements ETSTrackSource {
    public int cachedHashCode;
    public final TrackGroupData trackGroup;
    public final int trackCount;
    public final int[] ranks;
    public final CaptionTrackConfig[] formats;

    /**
     * Tracks must not be empty, and each entry must be a valid index into group.formats.
     */
    public TrackSelectionBase(TrackGroupData group, int[] tracks) {
        CommonUtils2.checkArgument(tracks.length > 0);
        this.trackGroup = group;
        this.trackCount = tracks.length;
        this.formats = new CaptionTrackConfig[this.trackCount];
        CaptionTrackConfig[] groupFormats = group.formats;
        for (int i = 0; i < tracks.length; i++) {
            this.formats[i] = groupFormats[tracks[i]];
        }
        Arrays.sort(this.formats, new FormatComparator(0));
        this.ranks = new int[this.trackCount];
        for (int i2 = 0; i2 < this.trackCount; i2++) {
            CaptionTrackConfig format = this.formats[i2];
            // Position of the format in the group, matched by identity
            int index = -1;
            // Formats come from the group, so the search finds each one. If the group holds the
            // same object twice, the first position wins. Duplicate track indices yield duplicate
            // entries in ranks.
            for (int j = 0; j < groupFormats.length; j++) {
                if (format == groupFormats[j]) {
                    index = j;
                    break;
                }
            }
            this.ranks[i2] = index;
        }
        long[] unusedTimes = new long[this.trackCount];
    }

    @Override
    public final TrackGroupData getTrackGroup() {
        return this.trackGroup;
    }

    @Override
    public final CaptionTrackConfig getFormat(int i) {
        return this.formats[i];
    }

    @Override
    public final int indexOf(int i) {
        // This is a linear search over the sorted selection and returns -1 when the group position
        // was not selected.
        for (int i2 = 0; i2 < this.trackCount; i2++) {
            if (this.ranks[i2] == i) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final int getRankOfTrack(int i) {
        return this.ranks[i];
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void setVolume(float f) {
    }

    @Override
    public final int getDuration() {
        return this.ranks[0];
    }

    @Override
    public final CaptionTrackConfig getOutput() {
        return this.formats[0];
    }

    @Override
    public final int hashCode() {
        // Zero means the hash has not been computed yet, so a hash that happens to be 0 is
        // recomputed on every call.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = (System.identityHashCode(this.trackGroup) * 31) + Arrays.hashCode(this.ranks);
        }
        return this.cachedHashCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackSelectionBase other = (TrackSelectionBase) obj;
        // Only objects of exactly the same class can be equal. Order matters in ranks, but since
        // ranks come from sorted formats, selections of the same tracks in a different order still
        // compare equal.
        return this.trackGroup.equals(other.trackGroup) && Arrays.equals(this.ranks, other.ranks);
    }

    @Override // unnamed.ETSTrackSource
    public final int length() {
        return this.ranks.length;
    }
}
