/*
 * Mutable holder of seven long time values, all zero until set.
 */
package unnamed;

public final class TimeStamps {
    public long elapsedTime;
    public long startTime;
    public long endTime;
    public long duration;
    public long firstTime;
    public long lastTime;
    public long totalTime;
}
