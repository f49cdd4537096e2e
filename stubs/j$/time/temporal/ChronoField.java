// Stand-in for the desugared java.time library (package j$.time.temporal) that j/Duration.java was
// built against; no registry serves it in that package. Only the field Duration names.
package j$.time.temporal;

public enum ChronoField {
    NANO_OF_SECOND
}
