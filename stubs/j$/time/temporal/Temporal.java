// Stand-in for the desugared java.time library (package j$.time.temporal) that j/Duration.java was
// built against; no registry serves it in that package. Only the members Duration calls.
package j$.time.temporal;

/** A point in time that can be measured against another and moved by an amount of a unit. */
public interface Temporal {

    /** The amount of unit from this to end. */
    long e(Temporal end, ChronoUnit unit);

    /** The value of field. */
    long m(ChronoField field);

    /** A copy moved by amount of unit. */
    Temporal o(long amount, ChronoUnit unit);
}
