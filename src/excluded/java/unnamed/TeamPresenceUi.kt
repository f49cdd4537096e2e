/*
 * Composes the team presence section as a column with 16 dp gaps and the caller's modifier. The
 * expanded team presence layout, built from the given state, comes first. The temporary
 * expectations text follows only when one is supplied.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.COM4
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.m5.components.TemporaryExpectationsComponent
import io.intercom.android.sdk.m5.conversation.states.TeamPresenceUiState
import io.intercom.android.sdk.m5.conversation.ui.components.ExpandedTeamPresenceLayout

object TeamPresenceUi {
    @Composable
    fun render(
        teamPresenceModifier: Modifier,
        temporaryExpectations: String?,
        teamPresenceUiState: TeamPresenceUiState,
    ) {
        Column(
            modifier = teamPresenceModifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            ExpandedTeamPresenceLayout(
                teamPresenceUiState,
                COM4.Z(Modifier, 1.0f),
            )
            // A null text leaves only the presence layout in the column, so no gap follows it.
            if (temporaryExpectations != null) {
                TemporaryExpectationsComponent(
                    temporaryExpectations,
                )
            }
        }
    }
}
