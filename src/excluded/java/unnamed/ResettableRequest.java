/*
 * Abstract request on FlaggedBuffer with a timestamp and a finished flag, all three zeroed by
 * reset; subclasses supply execute.
 */
package unnamed;

public abstract class ResettableRequest extends FlaggedBuffer {
    public long timestamp;
    public boolean finished;

    public ResettableRequest() {
        super(0, 0);
    }

    public abstract void execute();

    public void reset() {
        flags = 0;
        timestamp = 0L;
        finished = false;
    }
}
