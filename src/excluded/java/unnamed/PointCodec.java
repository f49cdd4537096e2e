/*
 * Codec for Point that writes two double fields, X and then VALUE. getSerializedSize adds up the
 * encoded size of the same two fields that encode writes, so the two methods must change together.
 */
package unnamed;

import java.io.IOException;

public final class PointCodec implements Codec{

    public static final PointCodec INSTANCE=new PointCodec();

    @Override
    public final int getSerializedSize(Object obj,ReusableBuffer reusableBuffer){
        final var point=(Point) obj;
        final var x=point.getX();
        final var y=point.getValue();
        int s=0;
        s+= Bytes.computeDoubleSize(PointDescriptors.Fields.X,x);
        s+=Bytes.computeDoubleSize(PointDescriptors.Fields.VALUE,y);
        return s;
    }
    @Override
    public final void encode(Writer2 writer,Object obj,ReusableBuffer reusableBuffer) throws IOException {
        Point point=(Point) obj;
        writer.writeDouble(PointDescriptors.Fields.X,point.getX());
        writer.writeDouble(PointDescriptors.Fields.VALUE,point.getValue());
    }
}
