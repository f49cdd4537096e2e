/*
 * Hands out one shared LazySingleton, creating it on the first getInstance call and reusing it
 * afterwards, while rewriting the static state counter from seed.
 */
package unnamed;

public final class LazySingleton {
    public static LazySingleton instance;
    public static int state;
    public static int seed = 1;

    public LazySingleton() {
    }

    public static LazySingleton getInstance() {
        // The state arithmetic does not affect which instance is returned.
        int current = seed;
        int low = current & 0x29;
        // This reduces to seed + 41; with seed 1 it is 42, which is even, so the else branch runs.
        int mixed = (~low & (current | 0x29)) - ~(low << 1) - 1;
        state = mixed % 128;
        lookup: {
            if (mixed % 2 != 0) {
                LazySingleton existing = instance;
                int trap = 65 / 0;
                if (existing != null) {
                    break lookup;
                }
            } else if (instance != null) {
                break lookup;
            }
            instance = new LazySingleton(0);
            state = (((current | 0x69) << 1) - (current ^ 0x69)) % 128;
        }
        LazySingleton result = instance;
        int masked = current & 0x1f;
        int combined = -(-(current ^ 0x1f | masked));
        // With seed 1, masked is 1 and combined is 31, leaving state at 32.
        state = ((masked & combined) + (combined | masked)) % 128;
        return result;
    }

    public LazySingleton(int ignored) {
    }
}
