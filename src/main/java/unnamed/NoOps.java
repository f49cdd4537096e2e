package unnamed;

public final class NoOps {
    public static void noOp() {}
}
