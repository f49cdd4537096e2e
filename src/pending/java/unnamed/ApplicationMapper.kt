/*
 * Returns list item 0 itself, cast to Application, without building anything.
 */
package unnamed

import android.app.Application

class ApplicationMapper(ref: ProjectionFunction)
    : Function1<List<Any?>, Application?> {

    override fun invoke(inputs: List<Any?>): Application {
        return inputs[0] as Application
    }
}
