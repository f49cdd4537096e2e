/*
 * Holds a module provider and a fresh ComponentState, and ensures the SingletonHolder3 instance
 * exists when constructed.
 */
package unnamed;

public final class ComponentHolder3{
    public final ModuleProvider provider;

    public ComponentState state=new ComponentState();

    public ComponentHolder3(ModuleProvider provider) {
        this.provider=provider;
        SingletonHolder3.ensureInstance();
    }

}
