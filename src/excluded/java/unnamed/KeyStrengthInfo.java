/*
 * Carries an optional key strength level and renders it through ToStringBuilder, adding a
 * sanitized keyStrength entry only when one is set.
 */
package unnamed;

public final class KeyStrengthInfo {
    public KeyOptions.KeyStrength.Level strength;

    public KeyStrengthInfo() {
    }

    @Override
    public final String toString() {
        ToStringBuilder helper = new ToStringBuilder(KeyStrengthInfo.class.getSimpleName());

        KeyOptions.KeyStrength strength = this.strength;
        // With strength null no entry is appended, so the output holds just the class's simple
        // name.
        if (strength != null) {
            String value = ScriptOps.sanitize(strength.toString());
            // Append a named entry to the end of the helper's entry chain.
            ToStringBuilder.Entry entry = new ToStringBuilder.Entry();
            // Linking the old tail first and then moving tail keeps the chain unbroken.
            helper.tail.next = entry;
            helper.tail = entry;
            entry.value = value;
            entry.name = "keyStrength";
        }
        return helper.toString();
    }
}
