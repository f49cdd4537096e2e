/*
 * Combines two input strings into a single string result.
 */
package unnamed;

public interface TwoArgStringFunction {
    String apply(String s1, String s2);
}
