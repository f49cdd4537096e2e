package unnamed

import kotlinx.coroutines.CoroutineScope

// Written from its callers: ObjectFactory case 0 makes it over a new main-thread scope
// (createScope), and ModuleLambda case 2 registers that as a single. No file of the first commit
// holds it; no caller reads a member.

/** A coroutine scope the registry hands out as one shared instance. */
class ScopeHolder(val scope: CoroutineScope)
