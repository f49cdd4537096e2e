/*
 * Orders byte arrays first by length and then by content, for use where byte[] keys need a
 * consistent ordering.
 */
package unnamed;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        byte[] bArr = (byte[]) o;
        byte[] bArr2 = (byte[]) o1;
        if (bArr.length != bArr2.length) {
            // Shorter arrays sort first: {1} against {0, 0} yields -1.
            return bArr.length - bArr2.length;
        }
        for (int i = 0; i < bArr.length; i++) {
            if (bArr[i] != bArr2[i]) {
                // Bytes compare as signed values, so {-1} against {1} gives -2, and 0xFF sorts
                // before 0x01.
                return bArr[i] - bArr2[i];
            }
        }
        return 0;
    }
}
