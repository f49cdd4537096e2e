/*
 * Reports whether a given integer message category is supported.
 */
package unnamed;

public interface SupportChecker {
    boolean isSupported(int messageCategory);

}
