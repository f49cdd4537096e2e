/*
 * Combines IntPairBase's two ints with the ContentSource type and adds no members.
 */
package unnamed

public class IntPair(first: Int, second: Int) : IntPairBase(first, second), ContentSource {

}
