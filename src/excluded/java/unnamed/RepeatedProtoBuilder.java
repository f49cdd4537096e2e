/*
 * Thin tr3 subclass; its constructor just passes both arguments to tr3.
 */
package unnamed;

public final class RepeatedProtoBuilder extends tr3 {
    public RepeatedProtoBuilder(int i, xr3 message)  {
        super(i, message);
    }

}
