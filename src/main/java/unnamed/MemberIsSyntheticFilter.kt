/*
 * Predicate on reflected members: true exactly when the member is synthetic.
 */
package unnamed

import java.lang.reflect.Member

object MemberIsSyntheticFilter : (Member) -> Boolean by Member::isSynthetic
