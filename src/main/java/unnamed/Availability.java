/*
 * Declares one boolean check, isAvailable, that implementing classes must answer.
 */
package unnamed;

public interface Availability {
    boolean isAvailable();
}
