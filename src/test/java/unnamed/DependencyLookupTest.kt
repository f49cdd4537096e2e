package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import kotlin.reflect.typeOf

/**
 * The rule App's proxied getters rest on: a class in Factory.genericTypes is defined and looked
 * up by its full type, so two lists of different elements are told apart; any other class by
 * the class alone.
 */
class DependencyLookupTest {

    interface Lookups {
        fun names(): List<String>
        fun counts(): List<Int>
        val builder: StringBuilder
        fun missing(): Thread
        fun withArgument(name: String): StringBuilder
    }

    private object TestModule

    private fun key(type: kotlin.reflect.KType, plain: kotlin.reflect.KClass<*>): Key =
        if (Factory.genericTypes.contains(plain)) Key.ByType(type) else Key.ByClass(plain)

    private fun define(module: Module, key: Key, value: () -> Any?) {
        KeyFactory.onKeyCreated?.invoke(key)
        module.definitions[key] = Definition(singletonScope, emptyList()) { value() }
    }

    @Test
    fun proxiedGettersResolveGenericTypesByFullTypeAndOthersByClass() {
        Factory.hook = FactoryHook(8)
        Factory.genericTypes = setOf(List::class)
        Factory.registry = DependencyRegistry(null, setOf(TestModule), mapOf(TestModule to { module: Module ->
            define(module, key(typeOf<List<String>>(), List::class)) { listOf("qa", "prod") }
            define(module, key(typeOf<List<Int>>(), List::class)) { listOf(3) }
            define(module, key(typeOf<StringBuilder>(), StringBuilder::class)) { StringBuilder("made once") }
        }))
        val lookups = InterfaceProxyFactory.create(Lookups::class.java, object : Supplier2<NetworkClient> {
            override fun get(): NetworkClient = Component(Factory.container)
        })

        assertEquals(listOf("qa", "prod"), lookups.names())
        assertEquals(listOf(3), lookups.counts())
        // A singleton definition hands out the same value on every call.
        lookups.builder.append("!")
        assertEquals("made once!", lookups.builder.toString())
        assertEquals(
            "No binding found for class java.lang.Thread",
            assertThrows(IllegalStateException::class.java) { lookups.missing() }.message,
        )
        assertThrows(IllegalStateException::class.java) { lookups.withArgument("x") }
    }

    @Test
    fun aGenericClassNotInGenericTypesIsKeyedByItsClassAlone() {
        Factory.genericTypes = emptySet()
        val byClass = if (Factory.genericTypes.contains(List::class)) Key.ByType(typeOf<List<String>>()) else Key.ByClass(List::class)
        // Both element types then share one key, so the later definition replaces the earlier.
        assertEquals(Key.ByClass(List::class), byClass)
        assertEquals(DependencyKey.Plain(List::class), byClass)
        Factory.registry = DependencyRegistry(null, setOf(TestModule), mapOf(TestModule to { module: Module ->
            module.definitions[byClass] = Definition(null, emptyList()) { listOf("first") }
            module.definitions[Key.ByClass(List::class)] = Definition(null, emptyList()) { listOf(2) }
        }))
        assertEquals(listOf(2), Factory.container.provider(DependencyKey.Plain(List::class)).get())
    }

    @Test
    fun aChildScopeGetsTheNullItsParentDefines() {
        val parent = DependencyRegistry(null, setOf(TestModule), mapOf(TestModule to { module: Module ->
            module.definitions[Key.ByClass(Thread::class)] = Definition(singletonScope, emptyList()) { null }
        }))
        val child = DependencyRegistry(parent, emptySet(), emptyMap())
        assertEquals(null, child.get(Key.ByClass(Thread::class)))
    }
}
