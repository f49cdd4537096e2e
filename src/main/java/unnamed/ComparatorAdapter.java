package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.Comparator;

// Compares two values by the int result of a two-argument function.
public final class ComparatorAdapter implements Comparator
{
    public final Function2 function;

    public ComparatorAdapter( Function2 function )
    {
        this.function = function;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final int compare( Object leftMedia, Object rightMedia )
    {
        // Only the sign of the returned Number matters for ordering. A non-integer result is
        // truncated toward zero, so 0.5 counts as equal.
        return ( (Number)this.function.invoke( leftMedia, rightMedia ) ).intValue();
    }
}
