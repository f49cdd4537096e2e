package unnamed

import kotlin.reflect.KClass

class SubclassListProvider(val kind: Int, val source: Any) : Function0<List<KClass<*>>> {
    override fun invoke(): List<KClass<*>> {
        // Kind 0 derives the list from the descriptor; any other kind returns the list already
        // held by the holder.
        return when (kind) {
            // Builds the classes of the sealed subclasses that map to a Java class
            0 -> {
                val data = source as KClassImpl.Data
                data.descriptor.getSealedSubclasses()
                    .mapNotNull { it.toJavaClass()?.let { javaClass -> KClassImpl(javaClass) } }
            }
            else -> {
                val holder = source as ClassDataHolder
                holder.subclasses.value as List<KClass<*>>
            }
        }
    }
}
