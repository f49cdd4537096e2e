/*
 * Holds a message's default instance, its encoded info string and its object table, and the
 * constructor decodes a flag word from the leading chars of the string. isMessageSet and getSyntax
 * each test one bit of that word: bit 1 marks a message set, and a set bit 0 selects PROTO2 rather
 * than PROTO3.
 */
package unnamed;

public final class ProtoMessageInfo implements MessageInfo {
    public final androidx.datastore.preferences.protobuf.prN messageInfo;
        public final int flags;
        public final String encodedInfo;
    public final Object[] objects;
    public ProtoMessageInfo(androidx.datastore.preferences.protobuf.prN messageInfo, String str, Object[] objArr) {
        this.messageInfo = messageInfo;
        this.encodedInfo = str;
        this.objects = objArr;
        // An empty info string fails here with StringIndexOutOfBoundsException.
        char charAt = str.charAt(0);
        if (charAt < '\ud800') {
            this.flags = charAt;
            return;
        }
        // Flags spanning several chars are packed 13 bits per char.
        int i = 13;
        int value = charAt & 8191;
        int index = 1;
        while (true) {
            int next = index + 1;
            char charAt2 = str.charAt(index);
            if (charAt2 >= 55296) {
                value |= (charAt2 & 8191) << i;
                i += 13;
                index = next;
            } else {
                this.flags = value | (charAt2 << i);
                return;
            }
        }
    }

    @Override
    public final boolean isMessageSet() {
        return (this.flags & 2) == 2;
    }

    @Override
    public final ProtoMessage getDefaultInstance() {
        return this.messageInfo;
    }

    public final String getEncodedInfo() {
        return this.encodedInfo;
    }

    public final Object[] getObjects() {
        return this.objects;
    }


    @Override
    public final SyntaxVersion getSyntax() {
        if ((this.flags & 1) != 1) {
            return SyntaxVersion.PROTO3;
        }
        return SyntaxVersion.PROTO2;
    }
}
