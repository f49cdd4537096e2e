// Written from its only caller, InputSessionBundle, which names it as the type of its sessionState and calls no member
// of it (GUESS: an interface of no members, as the first commit's other marker types).
package unnamed

/** The input session's state holder, as InputSessionBundle carries it. */
interface GlobalStateHolder
