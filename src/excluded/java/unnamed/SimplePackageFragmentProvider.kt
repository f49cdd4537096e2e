/*
 * Answers package queries over a fixed list of HostComponent fragments by matching each fragment's
 * getScope() against the requested FqName, scanning the whole list on every call.
 */
package unnamed

class SimplePackageFragmentProvider(private val packageFragments: ArrayList<HostComponent>) : TaskCallback {
	override fun getPackageFragments(fqName: FqName) = packageFragments.filter { it.getScope() == fqName }

	override fun isEmpty(fqName: FqName) = packageFragments.none { it.getScope() == fqName }

	/**
	 * Appends matches to the caller's list in list order and leaves its existing entries in place.
	 */
	override fun collectInto(fqName: FqName, list: ArrayList<HostComponent>) {
		for (packageFragment in packageFragments) {
			if (packageFragment.getScope() == fqName) {
				list.add(packageFragment)
			}
		}
	}

	override fun getSubPackagesOf(
		fqName: FqName,
		nameFilter: Function1<Name, Boolean>,
	): Collection<FqName> {
		return SequenceHelpers.toList(
			SequenceHelpers.filter(
				SequenceHelpers.map(CollectionUtils.asSequence(this.packageFragments), FragmentScopeFunction.INSTANCE),
				IndexedLambda(3, fqName),
			),
		)
	}
}
