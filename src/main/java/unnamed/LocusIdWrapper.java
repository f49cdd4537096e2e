/*
 * Wraps an Android LocusId together with its id string, rejecting null or empty ids, and compares
 * and hashes by the id alone.
 */
package unnamed;

import android.content.LocusId;
import android.text.TextUtils;

public final class LocusIdWrapper
{
    public final LocusId locusId;
    public final String   id;

    public LocusIdWrapper(final String id)
    {
        // TextUtils.isEmpty is true for null as well as for a zero-length string.
        if (TextUtils.isEmpty(id))
        {
            throw new IllegalArgumentException("id cannot be empty");
        }
        this.id = id;
        this.locusId = new LocusId(id);
    }

    @Override
    public final boolean equals(final Object o)
    {

        if (this == o)
        {
            return true;
        }
        if (o == null)
        {
            return false;
        }
        if (LocusIdWrapper.class != o.getClass())
        {
            return false;
        }
        final LocusIdWrapper other = (LocusIdWrapper) o;
        if (this.id == null)
        {
            return other.id == null;
        }
        return this.id.equals(other.id);
    }

    @Override
    public final int hashCode()
    {
        // Hashes only the id, which keeps hashCode consistent with equals.
        return 31 + (this.id == null ? 0 : this.id.hashCode());
    }

    @Override
    public final String toString()
    {
        // Prints only the id's length, not its text; an id of "abc" gives LocusIdCompat[3_chars].
        int numChars = this.id.length();
        return "LocusIdCompat[" + numChars + "_chars]";
    }
}
