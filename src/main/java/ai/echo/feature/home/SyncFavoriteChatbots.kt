/*
 * Asks the given HomeViewModel to sync favorite chatbots.
 */
package ai.echo.feature.home

fun syncFavoriteChatbots(viewModel: HomeViewModel) {
    viewModel.syncFavoriteChatbots()
}
