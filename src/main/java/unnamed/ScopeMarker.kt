package unnamed

/**
 * Declares no members of its own beyond ScopeMarkerBase. The actions of the profile main page's favourite modals:
 * a profile screen action (StateSource) that ProfileEditReducer hands ProfileEditContentReducer.
 */
interface ScopeMarker : ScopeMarkerBase, StateSource
