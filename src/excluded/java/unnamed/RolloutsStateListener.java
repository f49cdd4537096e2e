package unnamed;

/** A listener for changes to the rollouts state. */
public interface RolloutsStateListener {
  /**
   * Called when the rollouts state changes.
   *
   * @param rolloutsState Object to be used to get latest state of active rollouts.
   */
  public void onRolloutsStateChanged(final RolloutsState rolloutsState);
}
