/*
 * Single-method interface for anything that hands back a ProvidedResult on request.
 */
package unnamed;

public interface ResultProvider2 {
    ProvidedResult provide();
}
