/*
 * Descriptor with tag 4 that carries decoder stream settings (object type, stream type, buffer
 * size, bit rates), an optional audio-specific info child and a list of profile-level child
 * descriptors. getSize adds the children's total sizes to a fixed body length, and toString prints
 * the settings and children.
 */
package unnamed;

import java.util.Iterator;

public final class DecoderConfigDescriptor extends BaseDescriptor {
    public int bufferSizeDB;
    public long maxBitRate;
    public long avgBitRate;
    public int objectTypeIndication;
    public int streamType;
    public AudioSpecificInfo audioSpecificInfo;
    public final java.util.ArrayList profileLevelIndicationDescriptors = new java.util.ArrayList();

    static {
        ClassLoggers.forClass(DecoderConfigDescriptor.class);
    }

    public DecoderConfigDescriptor() {
        this.tag = 4;
    }

    @Override
    public final int getSize() {
        BaseDescriptor baseDescriptor = this.audioSpecificInfo;
        // Fixed part is 13 plus the optional audio info; e.g. audio info of total size 7 and two
        // profile descriptors of 3 each gives 13 + 7 + 3 + 3 = 26.
        int size = 13 + (baseDescriptor == null ? 0 : baseDescriptor.getTotalSize());
        Iterator it = this.profileLevelIndicationDescriptors.iterator();
        int i = size;
        while (it.hasNext()) {
            i += ((ProfileLevelIndicationDescriptor) it.next()).getTotalSize();
        }
        return i;
    }

    @Override
    public final String toString() {
        // upStream, decoderSpecificInfo and configDescriptorDeadBytes print constant values here
        // rather than any field.
        return "DecoderConfigDescriptor{objectTypeIndication=" + this.objectTypeIndication + ", streamType=" + this.streamType + ", upStream=0, bufferSizeDB=" + this.bufferSizeDB + ", maxBitRate=" + this.maxBitRate + ", avgBitRate=" + this.avgBitRate + ", decoderSpecificInfo=" + ((Object) null) + ", audioSpecificInfo=" + this.audioSpecificInfo + ", configDescriptorDeadBytes=" + ResourceMapper.toHex(0, new byte[0]) + ", profileLevelIndicationDescriptors=" + this.profileLevelIndicationDescriptors + '}';
    }
}
