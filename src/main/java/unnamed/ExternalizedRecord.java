/*
 * Record of strings and flags serialized by hand through Externalizable. writeExternal emits the
 * key, the value, an entry count followed by the entries, two presence-flagged optional strings
 * and a final flag, and readExternal consumes them in the same order. Changing one method without
 * the other breaks every stream written between them.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

public final class ExternalizedRecord implements Externalizable {

    public String key;

    public String value;

    public final ArrayList entries;

    /**
     * Controls whether optionalValue is written. When false, only the false marker goes out and
     * the string is not serialized.
     */
    public boolean hasOptionalValue;

    public String optionalValue;

    public boolean hasOptionalExtra;

    public String optionalExtra;

    public boolean flag;

    /**
     * Externalizable requires this public no-argument constructor, because it builds an instance
     * before calling readExternal.
     */
    public ExternalizedRecord() {
        key = "";
        value = "";
        entries = new ArrayList();
        optionalValue = "";
        flag = false;
        optionalExtra = "";
    }

    @Override
    public final void readExternal(final ObjectInput in) throws IOException {
        this.key = in.readUTF();
        this.value = in.readUTF();
        int entriesCount = in.readInt();
        for (int i = 0; i < entriesCount; ++i) {
            this.entries.add(in.readUTF());
        }
        // A true marker means a string follows. On false, the field keeps its constructor default
        // and the has-flag stays false.
        if (in.readBoolean()) {
            final String value = in.readUTF();
            this.hasOptionalValue = true;
            this.optionalValue = value;
        }
        if (in.readBoolean()) {
            final String value = in.readUTF();
            this.hasOptionalExtra = true;
            this.optionalExtra = value;
        }
        this.flag = in.readBoolean();
    }

    @Override
    public final void writeExternal(final ObjectOutput out) throws IOException {
        out.writeUTF(this.key);
        out.writeUTF(this.value);
        int entriesCount = this.entries.size();
        out.writeInt(entriesCount);
        for (int i = 0; i < entriesCount; ++i) {
            // Entries must be Strings; any other element throws ClassCastException here.
            out.writeUTF((String) this.entries.get(i));
        }
        out.writeBoolean(this.hasOptionalValue);
        if (this.hasOptionalValue) {
            out.writeUTF(this.optionalValue);
        }
        out.writeBoolean(this.hasOptionalExtra);
        if (this.hasOptionalExtra) {
            out.writeUTF(this.optionalExtra);
        }
        out.writeBoolean(this.flag);
    }
}
