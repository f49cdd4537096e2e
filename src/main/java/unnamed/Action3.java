package unnamed;

public interface Action3 {
    /**
     * Does the action.
     */
    void invoke();
}
