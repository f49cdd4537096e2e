package unnamed

/**
 * The state holder AppModule2's module registers under the module's scope; it takes nothing.
 * (StateHolder4.kt's abstract StateHolder<T>, a saveable compose state, is another thing.)
 * Written from its callers (AppModule2 case 0, RegisteredStateHolderFactory): no file of the first
 * commit holds it.
 */
class RegisteredStateHolder

/**
 * Makes the RegisteredStateHolder for its registration; AppModule2 creates it as
 * RegisteredStateHolderFactory(1) (the first commit's Creator(1), whose body is lost).
 * Written from its callers (AppModule2 case 0): no file of the first commit holds it.
 */
class RegisteredStateHolderFactory(@JvmField val kind: Int) : () -> RegisteredStateHolder {
    override fun invoke(): RegisteredStateHolder = RegisteredStateHolder()
}
