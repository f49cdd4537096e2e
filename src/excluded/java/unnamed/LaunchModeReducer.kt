/*
 * Package fragment for fqName whose scope is always ResolutionScope.Empty.
 */
package unnamed

class LaunchModeReducer(module: TypeDescriptor, fqName: FqName): AbstractPackageFragment(module, fqName) {

    override fun getScope(): ResolutionScope = ResolutionScope.Empty

}
