/*
 * Abstract base that adds no members to KeyframeSet.
 */
package unnamed;

public abstract class KeyframeCurveBase extends KeyframeSet {
}
