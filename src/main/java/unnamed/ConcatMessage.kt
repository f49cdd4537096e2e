package unnamed

import android.content.Context

internal fun Message3.toConcatMessage(context: Context, fallback: String): String {
  val title = title(context)
  val subtitle = subtitle(context)

  // An empty joined result is replaced by the fallback.
  return concatTitleAndSubtitle(title, subtitle)
    .takeIf { it.isNotEmpty() }
    ?: fallback
}

internal fun Message3.toConcatMessage(fallback: DisplayString): DisplayString = MessageText.Computed {
  val title = title?.resolve(this)
  val subtitle = message?.resolve(this)

  // The fallback is only resolved when the joined text is empty.
  concatTitleAndSubtitle(title, subtitle)
    .takeIf { it.isNotEmpty() }
    ?: fallback.resolve(this)
}

// Written from its callers: the toConcatMessage functions (the first commit's ShapeBase.concat):
// the title and the subtitle, each left out when null or empty, one per line. The line break is
// this port's choice; no file of the first commit shows the separator.
internal fun concatTitleAndSubtitle(title: String?, subtitle: String?): String =
  listOfNotNull(title, subtitle).filter { it.isNotEmpty() }.joinToString("\n")
