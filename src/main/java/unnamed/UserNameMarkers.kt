// Written from its callers: ChatSessionAction (its AttachedState and SendUserNameState), which
// UserNameView dispatches and UpdateUserNameEffect takes.
package unnamed

/** The actions of the onboarding user-name step. */
interface UserNameAction : Action

/** The actions a view sends as it comes on screen. */
interface ViewLifecycleAction : Action
