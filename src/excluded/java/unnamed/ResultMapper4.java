/*
 * Single-method interface that maps a JavaClassMapping to ClassData.
 */
package unnamed;

public interface ResultMapper4 {
    ClassData map(JavaClassMapping javaClassMapping);
}
