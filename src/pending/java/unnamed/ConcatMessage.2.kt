package unnamed

// The rest of ConcatMessage.kt (in the build): waits on DisplayString, which no file holds.
internal fun Message3.toConcatMessage(fallback: DisplayString): DisplayString = DisplayString.Computed {
  val title = title?.resolve(resources)
  val subtitle = message?.resolve(resources)

  // The fallback is only resolved when the joined text is empty.
  concatTitleAndSubtitle(title, subtitle)
    .takeIf { it.isNotEmpty() }
    ?: fallback.resolve(resources)
}
