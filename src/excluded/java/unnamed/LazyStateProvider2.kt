package unnamed

/**
 * Two function objects that read componentState or rcWindowCallback1 from the given AppComponents
 * each time they are invoked.
 */
class LazyStateProvider2(val owner: AppComponents) : Function0<ComponentState> {
    override fun invoke(): ComponentState {
        return with(owner) { componentState }
    }
}

class LazyStateProvider3(val owner: AppComponents) : Function0<RCWindowCallback1> {
    override fun invoke(): RCWindowCallback1 {
        return with(owner) { rcWindowCallback1 }
    }
}
