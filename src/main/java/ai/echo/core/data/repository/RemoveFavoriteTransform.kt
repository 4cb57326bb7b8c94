/*
 * Returns a new map without the given id. If the id is absent, the contents stay unchanged.
 */
package ai.echo.core.data.repository

internal val removeFavoriteTransform: (id: ChatbotId, favoriteInstants: FavoriteInstants) -> FavoriteInstants =
    { id, favoriteInstants -> favoriteInstants.toMutableMap().apply { remove(id) }.toMap() }
