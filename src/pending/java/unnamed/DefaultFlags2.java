package unnamed;

public final class DefaultFlags2 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the constant makes FlagValue initialize together with this class.
        FlagValue flagValue = FlagValue.DEFAULT;
    }
}
