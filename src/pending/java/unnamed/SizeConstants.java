package unnamed;

public final class SizeConstants {
    public static final int VALUE;

    static {
        VALUE = 0;
        // Reading the field forces DefaultsHolder to initialize.
        DefaultsHolder holder = DefaultsHolder.INSTANCE;
    }
}
