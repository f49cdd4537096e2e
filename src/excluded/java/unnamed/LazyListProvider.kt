/*
 * Each call builds a new refresh insert event that holds values as one LoadedPage, with both
 * numeric arguments zero and default load states.
 */
package unnamed

import kotlin.jvm.internal.Lambda

public class LazyListProvider(
  public val values: List<Any>
) : Lambda<Any>(0), () -> Any {
  override fun invoke(): Any {
    return PagingEvent.Insert.refresh(
      listOf(LoadedPage(0, values)),
      0,
      0,
      SourceLoadStates.Default,
      null
    )
  }
}
