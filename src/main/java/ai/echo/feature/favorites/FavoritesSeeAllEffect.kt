package ai.echo.feature.favorites

import analytics.Analytics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import tracking.track

@Composable
internal fun FavoritesSeeAllEffect(analytics: Analytics) {
    // Keyed on Unit, so the view event fires once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        analytics.track("favSeeAllView")
    }
}
