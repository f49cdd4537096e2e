package unnamed

sealed class Singleton {
    object Active : Singleton()
    object Idle : Singleton()

    /**
     * Final, so no subclass can change how either object prints.
     */
    final override fun toString(): String =
        this::class.getSimpleClassName()
}
