/*
 * Single-method source of a ScopeSource, obtained through get().
 */
package unnamed;

public interface Provider3 {
  ScopeSource get();
}
