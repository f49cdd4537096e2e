package unnamed

import io.reactivex.functions.Function

/** Turns each bus event into the command it asks of the activity: a back press that no screen took or that changed nothing at home closes it. */
object CommandEventMapper : Function<Any, CommandEventMapper.Command> {
    enum class Command { NONE, FINISH }

    override fun apply(event: Any): Command =
        if (event === UnhandledBackPressEvent) Command.FINISH else Command.NONE
}
