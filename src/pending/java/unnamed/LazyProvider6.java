/*
 * Singleton supplier whose get returns the value of a Lazy built over ValueFactory, cast to
 * BooleanFlags. ensureInitialized calls get on the shared instance and always returns true.
 */
package unnamed;

public final class LazyProvider6 implements Supplier4{
    public static final LazyProvider6 INSTANCE=new LazyProvider6();
    public final LazyHolder.Lazy lazy=new LazyHolder.Lazy<>(new ValueFactory());
    public LazyProvider6(){

    }
    public static boolean ensureInitialized(){
        INSTANCE.get();
        return true;
    }
    @Override
    public final Object get(){
        return (BooleanFlags) lazy.value;
    }
}
