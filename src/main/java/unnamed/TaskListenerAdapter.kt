package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** A task's completion listener that hands the finished task to onComplete. */
class TaskListenerAdapter<T>(private val kind: Int, private val onComplete: (Task<T>) -> kotlin.Unit) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        onComplete.invoke(task)
    }
}
