// Stand-in for the desugared java.time library (package j$.time) that j/Duration.java was built
// against; no registry serves it in that package. Only what Duration calls.
package j$.time;

/** Thrown when a date-time value cannot be computed or read. */
public class DateTimeException extends RuntimeException {

    public DateTimeException(String message) {
        super(message);
    }
}
