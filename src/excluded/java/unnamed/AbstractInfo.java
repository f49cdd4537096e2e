/*
 * Declares an abstract, deprecated source of description, name and tag strings, and its static
 * block builds one InfoImpl when the class is first loaded.
 */
package unnamed;

@Deprecated
public abstract class AbstractInfo
{

    public static final int DEFAULT_FLAGS = 0;
    static
    {
        new InfoImpl("", null, null);
    }

    public abstract String getDescription();

    public abstract String getName();

    public abstract String getTag();
    


    public AbstractInfo()
    {
    }
}
