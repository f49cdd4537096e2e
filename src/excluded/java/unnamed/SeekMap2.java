/*
 * Describes media by its duration, whether it is seekable, and the pair of seek positions for a
 * time. SeekPositions holds two positions with value equality. ConstantSeekMap reports itself as
 * not seekable and returns one fixed pair for every query.
 */
package unnamed;

public interface SeekMap2 {

    /**
     * When only one position applies, first and second may be the same position.
     */
    public final class SeekPositions {
        public final SeekPosition first;
        public final SeekPosition second;

        public SeekPositions(SeekPosition first, SeekPosition second) {
            this.first = first;
            this.second = second;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // An exact class match is required, so subclasses never compare equal.
            if (obj == null || SeekPositions.class != obj.getClass()) {
                return false;
            }
            SeekPositions seekPositions = (SeekPositions) obj;
            return this.first.equals(seekPositions.first) && this.second.equals(seekPositions.second);
        }

        public final int hashCode() {
            // The result is first's hash times 31 plus second's hash, so swapping the two usually
            // changes it.
            return this.second.hashCode() + (this.first.hashCode() * 31);
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder("[");
            sb.append(this.first);
            SeekPosition seekPosition = this.second;
            // Prints "[first]" when both positions are equal and "[first, second]" otherwise.
            return TextBuilders.appendAndBuild(sb, this.first.equals(seekPosition) ? "" : ", ".concat(String.valueOf(seekPosition)), "]");
        }
    }

    long getDurationUs();

    SeekPositions getSeekPoints(long j);

    boolean isSeekable();

    class ConstantSeekMap implements SeekMap2 {
        public final long durationUs;
        public final SeekPositions seekPoints;

        public ConstantSeekMap(long durationUs) {
            // Position 0 makes the seek points use SeekPosition.ZERO.
            this(durationUs, 0L);
        }

        @Override // unnamed.SeekMap2
        public final boolean isSeekable() {
            return false;
        }

        @Override // unnamed.SeekMap2
        public final SeekPositions getSeekPoints(long j) {
            // The requested time is ignored; the pair built in the constructor is returned every
            // time.
            return seekPoints;
        }

        @Override // unnamed.SeekMap2
        public final long getDurationUs() {
            return durationUs;
        }

        public ConstantSeekMap(long durationUs, long position) {
            this.durationUs = durationUs;
            // Both slots hold the same object. A nonzero position builds a new SeekPosition with
            // first argument 0.
            SeekPosition seekPosition = position == 0 ? SeekPosition.ZERO : new SeekPosition(0L, position);
            this.seekPoints = new SeekPositions(seekPosition, seekPosition);
        }
    }
}
