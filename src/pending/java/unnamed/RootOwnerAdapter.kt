/*
 * Exposes a ScopedProviderRegistry as a ResolverOwner whose resolver is that registry.
 */
package unnamed

class RootOwnerAdapter(val root: ScopedProviderRegistry) : ResolverOwner {
    override fun resolver(): Resolver = root
}
