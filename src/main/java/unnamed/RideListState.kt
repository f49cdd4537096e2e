// Written from BranchFunction case 1 (the payload whose provider maps the active rides to rows).
package unnamed

/** The several active rides' list: its provider. */
class RideListState(@JvmField val provider: ZeProvider)
