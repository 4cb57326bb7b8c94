/*
 * Returns a new map that records the current system time for the id, replacing any earlier time.
 */
package ai.echo.core.data.repository

import kotlinx.datetime.Clock

internal val setFavoriteTransform: (id: ChatbotId, favoriteInstants: FavoriteInstants) -> FavoriteInstants =
    { id, favoriteInstants -> favoriteInstants + (id to Clock.System.now()) }
