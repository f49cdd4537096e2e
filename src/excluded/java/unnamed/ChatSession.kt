/*
 * Snapshots a ListenerRegistry2 source at construction: a random id, the creation time, a mutable
 * copy of its entities and a copy of its properties. A NamedSource gives a name and sets isNamed.
 * Any other source gives a description only if it is an ActionDescriptor; otherwise both stay
 * null.
 */
package unnamed

import java.util.ArrayList
import java.util.HashMap
import java.util.UUID

class ChatSession(source: ListenerRegistry2, context: PayloadHelper) : DescribedItem {

    val id: UUID = UUID.randomUUID()

    var timestamp: Long = System.currentTimeMillis()

    lateinit var entities: List<Entity>

    init {
        entities = source.entities().toMutableList()
    }

    var parentId: Long? = null

    lateinit var payload: Map<String, Any>

    init {
        payload = HashMap<String, Any>(source.getProperties())
    }

    val context: PayloadHelper = context

    val isFlagged = source is FlaggedSource

    private var name: String? = null
    private var description: String? = null
    val isNamed: Boolean

    init {
        if (source is NamedSource) {
            name = source.name()
            isNamed = true
        } else {
            description = (source as? ActionDescriptor)?.describe()
            isNamed = false
        }
    }

    override fun getDescription(): String? {
        return description
    }

    override fun getName(): String? {
        return name
    }

    /**
     * Works only while entities still holds the list built in init, which toMutableList creates as
     * an ArrayList.
     */
    fun addEntity(entity: Entity) {
        @Suppress("UNCHECKED_CAST")
        (entities as ArrayList<Entity>).add(entity)
    }
}
