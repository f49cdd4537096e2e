/*
 * Value object with fixed contents: library name "common", enableFirelog true and event type 1.
 * Its equality, hash and text are all built from those three fields.
 */
package unnamed;

public final class MlKitLoggingOptions2 extends Token2 {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public MlKitLoggingOptions2() {
        this.libraryName = "common";
        this.enableFirelog = true;
        this.firelogEventType = 1;
    }

    @Override
    public int errorCode() {
        return this.firelogEventType;
    }

    @Override
    public String libraryName() {
        return this.libraryName;
    }

    @Override
    public boolean isEnableFirelog() {
        return this.enableFirelog;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Token2 with the same three values counts as equal; firelogEventType is matched
        // against the other object's errorCode.
        if (obj instanceof Token2) {
            Token2 options2 = (Token2)obj;
            return this.libraryName.equals(options2.libraryName()) && this.enableFirelog == options2.isEnableFirelog() && this.firelogEventType == options2.errorCode();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field in turn; true adds 1231 and false adds
        // 1237.
        return ((1 * 1000003 ^ this.libraryName.hashCode()) * 1000003 ^ (this.enableFirelog ? 1231 : 1237)) * 1000003 ^ this.firelogEventType;
    }

    @Override
    public String toString() {
        return "MLKitLoggingOptions{libraryName=" + this.libraryName + ", enableFirelog=" + this.enableFirelog + ", firelogEventType=" + this.firelogEventType + "}";
    }
}
