/*
 * Describes one field by its number, value type, key type and message type, and writes itself to a
 * CodedOutputStream.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.prN;

import java.io.IOException;

public interface ProtoFieldInfo extends Lp1 {
    Qy.cOm6 getValueType();

    int getNumber();

    prN.cON getKeyType();

    prN.cON getMessageType();

    void writeTo(CodedOutputStream codedOutputStream) throws IOException;
}
