package unnamed

import androidx.compose.runtime.Composer

// Content that renders nothing
internal val EmptyComposableBlock: Function4<ContentScope, ContentEntry, Composer, Int, Unit> = { _, _, _, _ ->
}
