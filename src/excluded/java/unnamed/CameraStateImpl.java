/*
 * Value object pairing a camera state type with an optional error. Equality and hashing cover both
 * fields, so states compare by content.
 */
package unnamed;

public final class CameraStateImpl extends CameraStateBase {
    public final CameraStateBase.Type type;

    public final StateErrorImpl error;

    public CameraStateImpl(CameraStateBase.Type type, StateErrorImpl error) {
        this.type = type;
        this.error = error;
    }

    @Override
    public final CameraStateBase.Type getType() {
        return type;
    }

    @Override
    public final CameraStateBase.StateError getError() {
        return error;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CameraStateBase) {
            CameraStateBase that = (CameraStateBase) o;
            // Accepts any CameraStateBase through its getters, not only this class. type is
            // dereferenced directly, so it must be non-null. A null error matches only a null
            // error.
            return this.type.equals(that.getType())
                    && (this.error == null ? that.getError() == null : this.error.equals(that.getError()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003 and XORs in each field's hash in turn. A null error adds 0, so
        // equal states hash alike.
        int hash = 1;
        hash *= 1000003;
        hash ^= this.type.hashCode();
        hash *= 1000003;
        hash ^= (this.error == null) ? 0 : this.error.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "CameraState{"
                + "type=" + type
                + ", "
                + "error=" + error
                + "}";
    }
}
