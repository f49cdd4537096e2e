/*
 * Delegates each overridden property to parent when it is set; with no parent it reports a seconds
 * TimeMeasure, not cancelled, and a null listener.
 */
package unnamed

import androidx.core.util.Consumer
import java.util.concurrent.TimeUnit

class ParentTimeout : ResultSource2 {

    var parent: ParentTimeout? = null

    override val timeout: TimeMeasure
        get() = parent?.timeout ?: TimeMeasure(TimeUnit.SECONDS)
    override val isCancelled: Boolean
        get() = parent?.isCancelled ?: false
    override val listener: Consumer<ResultEvent>?
        get() = parent?.listener
    override val defaultTimeout: TimeMeasure
        get() = parent?.defaultTimeout ?: TimeMeasure(TimeUnit.SECONDS)
}
