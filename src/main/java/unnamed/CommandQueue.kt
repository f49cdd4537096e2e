// Written from its callers: RideHistorySection, which builds one and keeps it; no file calls a member of it.
package unnamed

/** A queue of the history section's commands; the section's code that used it is lost. */
class CommandQueue
