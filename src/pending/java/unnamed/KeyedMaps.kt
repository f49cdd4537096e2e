/*
 * Container holding three untyped hash maps: forward, reverse and index.
 */
package unnamed

import java.util.HashMap

class KeyedMaps<A, C>(
    val forward: HashMap<*, *>,
    val reverse: HashMap<*, *>,
    val index: HashMap<*, *>,
) : TypedContainer.Base<A>()
