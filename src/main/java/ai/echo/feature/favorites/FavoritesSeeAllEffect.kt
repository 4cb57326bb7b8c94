/*
 * Logs the favSeeAllView analytics event each time this composable enters composition, not on
 * recomposition.
 */
package ai.echo.feature.favorites

import ai.echo.core.data.analytics.Analytics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun FavoritesSeeAllEffect(analytics: Analytics) {
    LaunchedEffect(Unit) {
        analytics.track("favSeeAllView")
    }
}
