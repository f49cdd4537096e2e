package unnamed

import android.content.Context

internal fun MessageContent.toConcatMessage(context: Context, fallback: String): String {
  val title = title(context)
  val subtitle = subtitle(context)

  // An empty joined result is replaced by the fallback.
  return ShapeBase.concat(title, subtitle)
    .takeIf { it.isNotEmpty() }
    ?: fallback
}

internal fun MessageContent.toConcatMessage(fallback: DisplayString): DisplayString = DisplayString.Computed {
  val title = title?.resolve(resources)
  val subtitle = message?.resolve(resources)

  // The fallback is only resolved when the joined text is empty.
  ShapeBase.concat(title, subtitle)
    .takeIf { it.isNotEmpty() }
    ?: fallback.resolve(resources)
}
