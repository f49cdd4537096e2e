package unnamed

/**
 * A screen contract that accepts a title as any CharSequence.
 */
public interface TitleSettable : ScreenContract {
    fun setTitle(title: CharSequence)
}
