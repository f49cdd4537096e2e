package unnamed;

public final class Defaults2 {
    public static final int NONE = 0;

    static {
        // Reading the field makes sure the registry class is initialized
        ProtoExtensionRegistry defaultInstance = ProtoExtensionRegistry.EMPTY;
    }
}
