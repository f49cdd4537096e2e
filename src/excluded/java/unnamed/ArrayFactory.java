package unnamed;

import java.util.function.IntFunction;

// Creates KeyValueEntry2 arrays of the requested length.
public final class ArrayFactory implements IntFunction {
    @Override
    public final Object apply(int value) {
        // value is the array length; a negative length throws NegativeArraySizeException.
        return new KeyValueEntry2[value];
    }
}
