/*
 * Callback that casts each object it receives to FS1.lPt7 and passes the stored int to A.
 */
package unnamed;

public final class IndexedInvoker implements zf1.cON
{
    public final int value;

    public IndexedInvoker(int value)
    {
        this.value = value;
    }

    @Override public final void invoke(Object ims)
    {
        FS1.lPt7 i = (FS1.lPt7) ims;
        int v = value;
        i.A(v);
    }
}
