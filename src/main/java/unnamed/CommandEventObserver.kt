package unnamed

import com.ixratia.app.android.SingleScreenActivity
import io.reactivex.functions.Consumer

/** Carries out the activity commands of the bus's events. */
class CommandEventObserver(private val activity: SingleScreenActivity, private val kind: Int) :
    Consumer<CommandEventMapper.Command> {
    override fun accept(command: CommandEventMapper.Command) {
        when (command) {
            CommandEventMapper.Command.FINISH -> activity.finish()
            CommandEventMapper.Command.NONE -> Unit
        }
    }
}
