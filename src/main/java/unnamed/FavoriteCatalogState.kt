/*
 * Immutable screen state shared by the add and edit favorite flows. A new instance gets a random
 * session id, while copy keeps the existing id.
 */
package unnamed

import java.util.UUID

data class FavoriteCatalogState(
    val query: String = "",
    val contentState: ContentState = ContentState.Idle,
    val modalState: PickAction? = null,
    val resolvingSite: Place? = null,
    val searchableRecents: List<SearchTarget>? = null,
    val searchSessionId: String = UUID.randomUUID().toString(),
) : AddFavoriteSubState, EditFavoriteSubState
