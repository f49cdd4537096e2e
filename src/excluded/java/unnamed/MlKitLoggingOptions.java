/*
 * Fixed logging options with library name "vision-common", logging enabled and event type 1, read
 * through ResultBase getters and compared by value.
 */
package unnamed;

public final class MlKitLoggingOptions extends ResultBase {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    public MlKitLoggingOptions() {
        this.libraryName = "vision-common";
        this.enableFirelog = true;
        this.firelogEventType = 1;
    }

    @Override
    public final int getFirelogEventType() {
        return this.firelogEventType;
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final boolean isEnabled() {
        return this.enableFirelog;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the getters, so any ResultBase with the same name, flag and event type
        // is equal.
        if (obj instanceof ResultBase) {
            ResultBase libraryOptions = (ResultBase) obj;
            String libraryName = libraryOptions.getLibraryName();
            if (this.libraryName.equals(libraryName) && this.enableFirelog == libraryOptions.isEnabled() && this.firelogEventType == libraryOptions.getFirelogEventType()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003 between fields and uses 1231 for true and 1237 for false, as
        // Boolean.hashCode does; here the flag is true, so 1231 is mixed in.
        int hash = ((this.libraryName.hashCode() ^ 1000003) * 1000003 ^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003;
        // The event type, 1 here, is XORed in last with no further multiply.
        return this.firelogEventType ^ hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MLKitLoggingOptions{").append("libraryName=");
        sb.append(this.libraryName);
        sb.append(", enableFirelog=");
        sb.append(this.enableFirelog);
        sb.append(", firelogEventType=");
        // The event type and the closing brace are passed to StringFormatting.finish, which
        // returns the finished string.
        return StringFormatting.finish(sb, this.firelogEventType, "}");
    }
}
