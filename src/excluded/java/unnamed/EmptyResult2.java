/*
 * MessageInfo that reports nothing: no field info, no value, and never more to read.
 */
package unnamed;

public final class EmptyResult2 implements MessageInfo {

    @Override
    public final ProtoFieldInfo getFieldInfo() {
        return null;
    }

    @Override
    public final MessageValue getValue() {
        return null;
    }

    @Override
    public final boolean hasMore() {
        return false;
    }
}
