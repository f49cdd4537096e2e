/*
 * Abstract generic base whose constructor only hands its scheduler argument to Bs1.
 */
package unnamed;

public abstract class AbstractTypedAdapter<T, E extends Gj1> extends Bs1
{
    public AbstractTypedAdapter(vH2 scheduler)
    {
        super(scheduler);
    }
}
