package unnamed

import android.content.Context

class ReferenceInvoker(private val receiver: Any, private val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any) =
        when (kind) {
            // Kind 0 needs a StateViewBinder receiver; other kinds need a Context and a resource
            // id.
            0 -> (receiver as StateViewBinder).toStateKey(p1 as State3)
            else -> (receiver as Context).getString((p1 as Number).toInt())
        }
}
