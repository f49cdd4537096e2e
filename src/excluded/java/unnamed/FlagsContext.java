/*
 * Immutable value pairing an Android Context with an optional supplier of hermetic file overrides;
 * equals, hashCode and toString are all derived from both fields.
 */
package unnamed;

import android.content.Context;

public final class FlagsContext extends AbstractFlagsContext {
    public final Context context;
    public final Supplier4<Lazy<UriResolver>> hermeticFileOverrides;

    public FlagsContext(Context context, Supplier4<Lazy<UriResolver>> supplier) {
        this.context = context;
        this.hermeticFileOverrides = supplier;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public Supplier4<Lazy<UriResolver>> getHermeticFileOverrides() {
        return this.hermeticFileOverrides;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractFlagsContext) {
            AbstractFlagsContext lk = (AbstractFlagsContext) obj;
            // Compares through the getters, so any AbstractFlagsContext can be equal, not only
            // this class; context is used without a null check, so a null context throws
            // NullPointerException here.
            return this.context.equals(lk.getContext()) && (this.hermeticFileOverrides == null ? lk.getHermeticFileOverrides() == null : this.hermeticFileOverrides.equals(lk.getHermeticFileOverrides()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the context hash with the constant 1000003 and XORs in the overrides hash, using 0
        // for null overrides, which matches equals treating two null overrides as equal.
        return ((this.context.hashCode() ^ 1000003) * 1000003) ^ (this.hermeticFileOverrides == null ? 0 : this.hermeticFileOverrides.hashCode());
    }

    @Override
    public String toString() {
        return CharSequenceAppender.concat("FlagsContext{context=", String.valueOf(this.context), ", hermeticFileOverrides=", String.valueOf(this.hermeticFileOverrides), "}");
    }
}
