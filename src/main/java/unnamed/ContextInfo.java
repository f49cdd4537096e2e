/*
 * Abstract contract supplying an Android Context, a title and two TimestampSource values.
 */
package unnamed;

import android.content.Context;

public abstract class ContextInfo {
    public abstract Context getContext();

    public abstract String getTitle();

    public abstract TimestampSource getPrimaryAction();

    public abstract TimestampSource getSecondaryAction();
}
