/*
 * Lets a type hand back its own protobuf form through asProtobuf.
 */
package unnamed;

public interface ProtoConvertible {
    androidx.datastore.preferences.protobuf.prN asProtobuf();
}
