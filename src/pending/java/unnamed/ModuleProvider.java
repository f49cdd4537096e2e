/*
 * Builds a new AppComponents on each get from a fresh AppUtils and CoroutineLauncher plus objects
 * pulled from the three provider fields. The fields are plain Objects cast to their provider
 * types, so each must hold the matching provider before get runs.
 */
package unnamed;

public final class ModuleProvider implements TypedSource {
    public Object packetHandlerProvider;
    public Object backgroundModuleProvider;
    public Object muModuleProvider;

    @Override
    public Object get() {
        final var b=new AppUtils(22);
        final var lg=new CoroutineLauncher();
        final var d=(PacketHandler) ((PacketHandlerProvider) packetHandlerProvider).get();
        final var i=(MuModule) ((MuModuleProvider) muModuleProvider).get();
        final var m=(BackgroundModule) ((BackgroundModuleProvider) backgroundModuleProvider).get();

        return new AppComponents(b,lg,d,i,m);
    }
}
