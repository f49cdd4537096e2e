package unnamed;

public final class ZeroOffsetStrategy extends SingletonBase {
    public static final ZeroOffsetStrategy INSTANCE = new ZeroOffsetStrategy();
}
