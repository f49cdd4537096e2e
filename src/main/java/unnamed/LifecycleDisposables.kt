package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable

/** Ties a subscription to a lifecycle: it is disposed when the lifecycle is destroyed. */
object LifecycleDisposables {
    fun disposeOnDestroy(disposable: Disposable, lifecycle: Lifecycle) {
        lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    lifecycle.removeObserver(this)
                    disposable.dispose()
                }
            },
        )
    }
}
