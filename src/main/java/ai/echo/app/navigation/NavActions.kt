package ai.echo.app.navigation

import ai.echo.feature.home.HomeLambdas
import ancestry.AncestryAnalyzerChatRoute
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import attachment.AttachmentRoute
import chat.ChatContent
import chat.navigation.ChatNavArgs
import common.CommonLambdas
import discover.DiscoverContent
import discover.DiscoverRoute
import discover.DiscoverTransition
import favorites.BackNavContent
import favorites.FavoritesRoute
import history.HistoryContent
import history.HistoryRoute
import home.HomeContent
import home.HomeRoute
import imagegenerator.ImageGeneratorChatRoute
import info.BackContent
import info.InfoRoute
import modal.ModalRoute
import navigation.navigateBack
import navigation.navigateTo
import screens.BackPaywallContent
import screens.BackScreenContent
import section.SectionRoute
import settings.SettingsRoute

// Content of a composable destination, as the navigation builder expects it.
private typealias DestinationContent = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

/**
 * One callable that does a different job per kind. Kind 0 builds the navigation graph, and every
 * other kind navigates to one route using the argument as its string id. The graph builder creates
 * the other kinds for the screens' callbacks.
 */
class NavActions(
    private val navController: NavController,
    private val kind: Int,
) :
    (Any?) -> Unit {
    /**
     * The argument's type depends on kind. Kind 0 needs a NavGraphBuilder and every other kind
     * needs a String, so a wrong type or a null fails at the cast.
     */
    override fun invoke(p: Any?) {
        // Any kind not listed below, including the 11 used for discover's chatbot chat, falls to
        // the last branch. That branch opens the same chat route as kind 2.
        when (kind) {
            // Builds the whole navigation graph of the host.
            0 -> {
                // The whole graph is registered in this one call. Each destination gets its own
                // callbacks, built here and captured by its content lambda.
                val builder = p as NavGraphBuilder

                // The numbers given to NavigationAction, PaywallNavigator and
                // ChatbotOrPaywallNavigator pick which action each instance performs. Within this
                // graph each number is used only once per class, so reusing one would repeat
                // another screen's action.
                val homeStartNewChat = NavigationAction(navController, 18)
                val homeStartNewChatWithChatbot = ChatbotOrPaywallNavigator(navController, 0)
                val homeNavigateToChat = NavActions(navController, 6)
                val homeStartNewImageGeneratorChat = NavigationAction(navController, 13)
                val homeNavigateToImageGeneratorChat = NavActions(navController, 9)
                val homeStartNewAncestryAnalyzerChat = NavigationAction(navController, 15)
                val homeNavigateToNewAncestryAnalyzerChat = NavActions(navController, 10)
                val homeNavigateToOnboarding = NavigationAction(navController, 16)
                val homeNavigateToSettings = NavigationAction(navController, 17)
                val homeNavigateToPaywall = PaywallNavigator(navController, 4)
                val homeNavigateToFavorites = NavigationAction(navController, 19)
                val homeNavigateToDiscover = NavigationAction(navController, 20)
                val homeNavigateToHistory = NavigationAction(navController, 21)
                val homeEnter = HomeLambdas(11)
                val homeExit = HomeLambdas(12)
                val homeContent = HomeContent(
                    homeStartNewChat,
                    homeStartNewChatWithChatbot,
                    homeNavigateToChat,
                    homeStartNewImageGeneratorChat,
                    homeNavigateToImageGeneratorChat,
                    homeStartNewAncestryAnalyzerChat,
                    homeNavigateToNewAncestryAnalyzerChat,
                    homeNavigateToDiscover,
                    homeNavigateToHistory,
                    homeNavigateToOnboarding,
                    homeNavigateToSettings,
                    homeNavigateToPaywall,
                    homeNavigateToFavorites,
                )
                // The same enter and exit transitions serve both pushing and popping, so home
                // animates the same way either direction.
                builder.composable<HomeRoute>(
                    enterTransition = homeEnter,
                    exitTransition = homeExit,
                    popEnterTransition = homeEnter,
                    popExitTransition = homeExit,
                    content = composableLambdaInstance(671226194, true, homeContent) as DestinationContent,
                )

                val discoverStartNewChat = NavigationAction(navController, 22)
                val discoverStartNewChatWithChatbot = NavActions(navController, 11)
                val discoverStartNewImageGeneratorChat = NavigationAction(navController, 0)
                val discoverStartNewAncestryAnalyzerChat = NavigationAction(navController, 1)
                val discoverNavigateToSection = NavActions(navController, 1)
                val discoverNavigateToSettings = NavigationAction(navController, 2)
                val discoverNavigateToPaywall = PaywallNavigator(navController, 0)
                val discoverNavigateToHome = NavigationAction(navController, 3)
                val discoverNavigateToHistory = NavigationAction(navController, 4)
                val discoverEnter = CommonLambdas(29)
                val discoverExit = DiscoverTransition(0)
                val discoverContent = DiscoverContent(
                    discoverStartNewChat,
                    discoverStartNewChatWithChatbot,
                    discoverStartNewImageGeneratorChat,
                    discoverStartNewAncestryAnalyzerChat,
                    discoverNavigateToSection,
                    discoverNavigateToSettings,
                    discoverNavigateToPaywall,
                    discoverNavigateToHome,
                    discoverNavigateToHistory,
                )
                builder.composable<DiscoverRoute>(
                    enterTransition = discoverEnter,
                    exitTransition = discoverExit,
                    popEnterTransition = discoverEnter,
                    popExitTransition = discoverExit,
                    content = composableLambdaInstance(-1257533969, true, discoverContent) as DestinationContent,
                )

                // The section, image generator, ancestry and favorites screens share
                // BackNavContent. The trailing number, from 0 to 3 and distinct per screen,
                // selects which screen it renders.
                val sectionNavigateBack: () -> Unit = navController::navigateBack
                val sectionStartNewChatWithChatbot = NavActions(navController, 2)
                val sectionNavigateToPaywall = PaywallNavigator(navController, 1)
                val sectionContent = BackNavContent(sectionNavigateBack, sectionStartNewChatWithChatbot, sectionNavigateToPaywall, 3)
                builder.composable<SectionRoute>(
                    content = composableLambdaInstance(923522705, true, sectionContent) as DestinationContent,
                )

                val historyStartNewChat = NavigationAction(navController, 5)
                val historyNavigateToChat = NavActions(navController, 3)
                val historyNavigateToImageGeneratorChat = NavActions(navController, 4)
                val historyNavigateToAncestryAnalyzerChat = NavActions(navController, 5)
                val historyNavigateToSettings = NavigationAction(navController, 6)
                val historyNavigateToPaywall = PaywallNavigator(navController, 2)
                val historyNavigateToHome = NavigationAction(navController, 7)
                val historyNavigateToDiscover = NavigationAction(navController, 8)
                val historyEnter = HomeLambdas(5)
                val historyExit = HomeLambdas(6)
                val historyContent = HistoryContent(
                    historyStartNewChat,
                    historyNavigateToChat,
                    historyNavigateToImageGeneratorChat,
                    historyNavigateToAncestryAnalyzerChat,
                    historyNavigateToSettings,
                    historyNavigateToPaywall,
                    historyNavigateToHome,
                    historyNavigateToDiscover,
                )
                builder.composable<HistoryRoute>(
                    enterTransition = historyEnter,
                    exitTransition = historyExit,
                    popEnterTransition = historyEnter,
                    popExitTransition = historyExit,
                    content = composableLambdaInstance(-1583379461, true, historyContent) as DestinationContent,
                )

                val chatNavigateBack: () -> Unit = navController::navigateBack
                val chatStartNewChat = NavigationAction(navController, 9)
                val chatStartNewImageGeneratorChat = NavigationAction(navController, 11)
                val chatNavigateToPaywall = ChatbotOrPaywallNavigator(navController, 1)
                val chatContent = ChatContent(chatNavigateBack, chatStartNewChat, chatStartNewImageGeneratorChat, chatNavigateToPaywall)
                builder.composable<ChatNavArgs>(
                    content = composableLambdaInstance(-615079331, true, chatContent) as DestinationContent,
                )

                val imageGeneratorNavigateBack: () -> Unit = navController::navigateBack
                val imageGeneratorNavigateToAttachment = NavActions(navController, 7)
                val imageGeneratorNavigateToPaywall = ChatbotOrPaywallNavigator(navController, 2)
                val imageGeneratorContent = BackNavContent(
                    imageGeneratorNavigateBack,
                    imageGeneratorNavigateToAttachment,
                    imageGeneratorNavigateToPaywall,
                    1,
                )
                builder.composable<ImageGeneratorChatRoute>(
                    content = composableLambdaInstance(386078024, true, imageGeneratorContent) as DestinationContent,
                )

                val ancestryNavigateBack: () -> Unit = navController::navigateBack
                val ancestryStartNewChat = NavigationAction(navController, 12)
                val ancestryNavigateToPaywall = ChatbotOrPaywallNavigator(navController, 3)
                val ancestryContent = BackNavContent(ancestryNavigateBack, ancestryStartNewChat, ancestryNavigateToPaywall, 2)
                builder.composable<AncestryAnalyzerChatRoute>(
                    content = composableLambdaInstance(-694826290, true, ancestryContent) as DestinationContent,
                )

                val attachmentNavigateBack: () -> Unit = navController::navigateBack
                // BackContent's first argument picks the screen, 1 for attachment here and 0 for
                // info below.
                val attachmentContent = BackContent(1, attachmentNavigateBack)
                builder.composable<AttachmentRoute>(
                    content = composableLambdaInstance(1845579758, true, attachmentContent) as DestinationContent,
                )

                val favoritesNavigateBack: () -> Unit = navController::navigateBack
                val favoritesStartNewChatWithChatbot = NavActions(navController, 8)
                val favoritesNavigateToPaywall = PaywallNavigator(navController, 3)
                val favoritesContent = BackNavContent(
                    favoritesNavigateBack,
                    favoritesStartNewChatWithChatbot,
                    favoritesNavigateToPaywall,
                    0,
                )
                builder.composable<FavoritesRoute>(
                    content = composableLambdaInstance(1040083970, true, favoritesContent) as DestinationContent,
                )

                // Settings goes back through NavigationAction kind 14, not
                // navController::navigateBack as the other screens do.
                val settingsNavigateBack = NavigationAction(navController, 14)
                val settingsContent = BackScreenContent(1, settingsNavigateBack)
                builder.composable<SettingsRoute>(
                    content = composableLambdaInstance(1948036582, true, settingsContent) as DestinationContent,
                )

                val infoNavigateBack: () -> Unit = navController::navigateBack
                val infoContent = BackContent(0, infoNavigateBack)
                builder.composable<InfoRoute>(
                    content = composableLambdaInstance(647509103, true, infoContent) as DestinationContent,
                )

                val modalNavigateBack: () -> Unit = navController::navigateBack
                val modalNavigateToPaywall = ChatbotOrPaywallNavigator(navController, 4)
                val modalEnter = CommonLambdas(17)
                val modalPopExit = CommonLambdas(18)
                val modalContent = BackPaywallContent(2, modalNavigateBack, modalNavigateToPaywall)
                // Only enter and pop-exit transitions are given. Exit and pop-enter are left at
                // the builder's defaults.
                builder.composable<ModalRoute>(
                    enterTransition = modalEnter,
                    popExitTransition = modalPopExit,
                    content = composableLambdaInstance(-936872608, true, modalContent) as DestinationContent,
                )
            }

            // Kinds 1 to 10 all take the String argument as the route's id and pass null as the
            // second navigateTo argument.
            1 -> navController.navigateTo(SectionRoute(p as String), null)

            // The "from" value records which screen opened the chat. Opening the same route from
            // history and from home history uses different kinds, 3 and 6, so a caller must use
            // the kind for its own screen.
            2 -> navController.navigateTo(ChatNavArgs(from = "discover", chatbotId = p as String), null)

            // Opening from history passes a conversationId. Opening from discover or favorites
            // passes a chatbotId instead.
            3 -> navController.navigateTo(ChatNavArgs(from = "history", conversationId = p as String), null)

            // Kinds 4 and 9 open the same image generator route and differ only in origin,
            // "history" or "homeHistory".
            4 -> navController.navigateTo(ImageGeneratorChatRoute("history", p as String), null)

            // Kinds 5 and 10 work the same way for the ancestry route.
            5 -> navController.navigateTo(AncestryAnalyzerChatRoute("history", p as String), null)

            6 -> navController.navigateTo(ChatNavArgs(from = "homeHistory", conversationId = p as String), null)

            7 -> navController.navigateTo(AttachmentRoute(p as String), null)

            8 -> navController.navigateTo(ChatNavArgs(from = "favorite", chatbotId = p as String), null)

            9 -> navController.navigateTo(ImageGeneratorChatRoute("homeHistory", p as String), null)

            10 -> navController.navigateTo(AncestryAnalyzerChatRoute("homeHistory", p as String), null)

            else -> navController.navigateTo(ChatNavArgs(from = "discover", chatbotId = p as String), null)
        }
    }
}
