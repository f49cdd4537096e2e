/*
 * Deprecated class that adds nothing to LegacyBase and inherits all its behaviour.
 */
package unnamed;

@Deprecated
public final class LegacyPlaceholder extends LegacyBase {
}
