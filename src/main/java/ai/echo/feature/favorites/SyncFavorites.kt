package ai.echo.feature.favorites

/**
 * Syncs the favorite chatbots through the view model.
 */
internal fun syncFavorites(viewModel: FavoritesViewModel) {
  // Sync behavior and failures are handled by the view model.
  viewModel.syncFavoriteChatbots()
}
