// Stand-in for the desugared java.time library (package j$.time.temporal) that j/Duration.java was
// built against; no registry serves it in that package. Only the member Duration implements.
package j$.time.temporal;

/** An amount of time that can be added to a Temporal. */
public interface TemporalAmount {

    /** temporal moved by this amount. */
    Temporal c(Temporal temporal);
}
