/*
 * Resolves each fake-override member that is reported, then adds it to the caller-supplied members
 * list. Any conflict between a super member and a current one stops with an error naming the
 * owner's class.
 */
package unnamed

class MemberCollector(
    val members: ArrayList<Supplier3>,
    val owner: ScopeOwner
) : TaggedDecoder(19) {
    override fun onMemberAdded(fakeOverride: Signature3) {
        OverrideUtils.resolveFakeOverride(fakeOverride, null)
        members.add(fakeOverride)
    }

    override fun mergeMembers(fromSuper: Signature3?, fromCurrent: Signature3) {
        error("Conflict in scope of ${owner.containingClass}: $fromSuper vs $fromCurrent")
    }
}
