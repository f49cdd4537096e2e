/*
 * Holds one shared constant made by KeyFactory2.create from 1, 10 and "values".
 */
package unnamed;

public final class ValueTable
{
    public static final ProtoFieldInfo3 VALUES = KeyFactory2.create(1, 10, "values");
}
