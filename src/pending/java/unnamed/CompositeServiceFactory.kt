/*
 * Creates a new CompositeService on each get call from fixed parts plus source and config, which
 * one of three constructors sets. get casts source to ObjectHolder and config to Provider2, then
 * calls get on the holder.
 */
package unnamed

public class CompositeServiceFactory : TypedSource {
    public val source: Any
    public val config: Any

    public constructor(formatter: ActiveRideTitleFormatter) {
        this.source = formatter
        this.config = ReverseComparator(OrderComparator.INSTANCE)
    }

    public constructor() {
        this.source = Injectors.primary
        this.config = Injectors.fallback
    }

    public constructor(holder: ObjectHolder, provider: Provider2) {
        this.source = holder
        this.config = provider
    }

    override fun get(): Any {
        return CompositeService(
            AppUtils(22),
            CoroutineLauncher(),
            (NonNullProvider.InstanceHolder.INSTANCE.get() as CacheConfig),
            (source as ObjectHolder).get() as ServiceDependency,
            config as Provider2
        )
    }
}
