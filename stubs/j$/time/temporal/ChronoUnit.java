// Stand-in for the desugared java.time library (package j$.time.temporal) that j/Duration.java was
// built against; no registry serves it in that package. Only the units Duration names.
package j$.time.temporal;

public enum ChronoUnit {
    NANOS,
    SECONDS
}
