package unnamed;

// On failure, stores the kept value into the holder
public final class FailureListener implements FailureHandler {
    public LongHolder holder;
    public long value;

    @Override
    public final void onFailure(Exception exception) {
        long newValue = this.value;
        holder.atomic.set(newValue);
    }
}
