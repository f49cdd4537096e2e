/*
 * Maps an expression value that describes a request to an Environment2.
 */
package unnamed;

public interface RequestMapper {
    Environment2 map(ExpressionValue request);
}
