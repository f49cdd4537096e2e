// Stand-in for the desugared java.time library (package j$.time) that j/Duration.java was built
// against; no registry serves it in that package. Only what Duration calls: exact long arithmetic.
package j$.time;

public final class a {

    private a() {
    }

    /** Sum; throws ArithmeticException on overflow. */
    public static long g(long x, long y) {
        return Math.addExact(x, y);
    }

    /** Remainder of the floor division, same sign as y. */
    public static long i(long x, long y) {
        return Math.floorMod(x, y);
    }

    /** Quotient rounded toward negative infinity. */
    public static long j(long x, long y) {
        return Math.floorDiv(x, y);
    }

    /** Product; throws ArithmeticException on overflow. */
    public static long k(long x, long y) {
        return Math.multiplyExact(x, y);
    }
}
