package ai.echo.core.data.repository

import java.time.Clock
import ui.ChatTarget

/**
 * Adding an id already present replaces its instant with the current UTC time.
 */
internal val setFavoriteTransform: (id: ChatbotId, favoriteInstants: FavoriteInstants) -> FavoriteInstants =
    { id, favoriteInstants -> favoriteInstants + (id to ChatTarget(Clock.systemUTC().instant())) }
