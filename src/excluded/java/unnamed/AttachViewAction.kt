package unnamed

/** Adds the view to its window manager and sets its content. */
internal class AttachViewAction(
  val view: ComposeWindowView,
  val callback: Function0<Unit>,
  compositionName: String?,
  val config: LayoutDirection,
) : (PostedEventsIndex) -> ComposeViewDisposable {
  override fun invoke(executor: PostedEventsIndex): ComposeViewDisposable {
    view.windowManager.addView(
      view,
      view.params,
    )
    // Content is set only after the view is in the window manager.
    view.setContent(callback, config)

    return ComposeViewDisposable(view)
  }
}
