/*
 * Immutable options value holding an enabled flag and a label, both copied out of a builder at
 * construction. DEFAULT has enabled set to false and leaves the label as the builder had it.
 * Equality and hashing both cover the two fields.
 */
package unnamed;

import java.util.Arrays;

@Deprecated
public final class ConfigOptions implements com.google.android.gms.common.api.Api.ApiOptions {
  public static final ConfigOptions DEFAULT;
  public final boolean enabled;
  public final String label;

  static {
    ConfigOptionsBuilder builder = new ConfigOptionsBuilder();
    builder.enabled = Boolean.FALSE;
    DEFAULT = new ConfigOptions(builder);
  }

  public ConfigOptions(ConfigOptionsBuilder builder) {
    // Unboxing means builder.enabled must be set, because a null there throws
    // NullPointerException.
    this.enabled = ((Boolean) builder.enabled).booleanValue();
    this.label = (String) builder.label;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ConfigOptions)) {
      return false;
    }
    ConfigOptions other = (ConfigOptions) obj;
    return ObjectUtils.equal(null, null)
        && this.enabled == other.enabled
        && ObjectUtils.equal(this.label, other.label);
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[] {null, Boolean.valueOf(this.enabled), this.label});
  }
}
