package unnamed

import kotlin.jvm.internal.Lambda

// Default for a local that must always be provided: reading it without a value fails.
private class NoDefaultProvider private constructor() : Lambda<Any>(0), () -> Any {
  override fun invoke(): Any = androidx.compose.runtime.com9.L("Unexpected call to default provider")

  companion object {
    // One shared instance serves as the default for every local that needs it.
    val DEFAULT_PROVIDER = NoDefaultProvider()
  }
}
