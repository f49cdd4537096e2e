package unnamed;

/** A callback taking no arguments and returning a value. */
public interface NoArgFunction {
    Object invoke();
}
