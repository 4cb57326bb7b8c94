/*
 * Builds the app's navigation graph and performs the navigations its screens ask for, with one
 * class whose behaviour is fixed by the kind number given at construction. An instance of kind 0
 * is invoked with a NavGraphBuilder and registers every destination. Along the way it creates
 * further NavActions and NavigationAction instances that share the same NavController and hands
 * them to each screen's content object as callbacks. When a screen later invokes one of the
 * NavActions callbacks with a string id, the matching branch below builds a route from that id and
 * a source tag and passes it to navigateTo. The controller is the only state these actions share.
 */
package ai.echo.app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import chat.navigation.ChatDestination as ChatNavArgs
import chat.navigation.ChatDestinationContent as ChatContent
import navigation.AncestryAnalyzerChatRoute
import navigation.AttachmentRoute
import navigation.DiscoverRoute
import navigation.FavoritesRoute
import navigation.HistoryRoute
import navigation.HomeRoute
import navigation.ImageGeneratorChatRoute
import navigation.OnboardingRoute
import navigation.PaywallArgs
import navigation.SectionRoute
import navigation.SettingsRoute
import navigation.navigateBack
import navigation.navigateTo

// Transition of a composable destination, as the navigation builder expects it.
private typealias EnterTransitionFactory = AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
private typealias ExitTransitionFactory = AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition

/**
 * Holds only the controller and the kind, both fixed at construction, so an instance performs the
 * same action on every call; invoke takes one untyped argument that each kind casts to what it
 * needs.
 */
class NavActions(
    private val navController: NavController,
    private val kind: Int,
) :
    (Any?) -> Unit {
    /**
     * A wrong argument fails at the cast: kind 0 throws ClassCastException for anything but a
     * NavGraphBuilder, and the string kinds throw for a null or non-String p before navigateTo is
     * reached.
     */
    override fun invoke(p: Any?) {
        when (kind) {
            // Builds the whole navigation graph of the host.
            0 -> {
                val builder = p as NavGraphBuilder

                // The numbers given to NavigationAction and NavActions pick which action each
                // instance performs. Within this graph each number is used only once per class, so
                // reusing one would repeat another screen's action.
                val homeStartNewChat = NavigationAction(navController, 18)
                // ChatNavigator, PaywallNavigator and NavActionHandler take only the controller
                // and no number, unlike NavigationAction and NavActions.
                val homeStartNewChatWithChatbot = ChatNavigator(navController)
                // Home hands ids to kind 6, which opens the chat tagged "homeHistory"; history
                // uses kind 3 for the same route tagged "history", so the two entries differ only
                // in the from value.
                val homeNavigateToChat = NavActions(navController, 6)
                val homeStartNewImageGeneratorChat = NavigationAction(navController, 13)
                val homeNavigateToImageGeneratorChat = NavActions(navController, 9)
                val homeStartNewAncestryAnalyzerChat = NavigationAction(navController, 15)
                val homeNavigateToNewAncestryAnalyzerChat = NavActions(navController, 10)
                val homeNavigateToOnboarding = NavigationAction(navController, 16)
                val homeNavigateToSettings = NavigationAction(navController, 17)
                val homeNavigateToPaywall = PaywallNavigator(navController)
                val homeNavigateToFavorites = NavigationAction(navController, 19)
                val homeNavigateToDiscover = NavigationAction(navController, 20)
                val homeNavigateToHistory = NavigationAction(navController, 21)
                // The same no-op factories go to both the push and the pop parameters, so home
                // shows and hides without animation whether it is reached forward or by popping
                // back.
                val homeEnter: EnterTransitionFactory = { EnterTransition.None }
                val homeExit: ExitTransitionFactory = { ExitTransition.None }
                // The content object is built once, when the graph is built, and is then reused
                // for every back stack entry of HomeRoute; only the scope and the entry change
                // from call to call.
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
                builder.composable<HomeRoute>(
                    enterTransition = homeEnter,
                    exitTransition = homeExit,
                    popEnterTransition = homeEnter,
                    popExitTransition = homeExit,
                    content = { entry -> homeContent(this, entry) },
                )

                val discoverStartNewChat = NavigationAction(navController, 22)
                // Kind 11 has no branch of its own and falls to the else branch, which builds the
                // same discover-tagged chatbot route as kind 2.
                val discoverStartNewChatWithChatbot = NavActions(navController, 11)
                val discoverStartNewImageGeneratorChat = NavigationAction(navController, 0)
                val discoverStartNewAncestryAnalyzerChat = NavigationAction(navController, 1)
                // Kind 1 wraps the string it receives as SectionRoute's argument.
                val discoverNavigateToSection = NavActions(navController, 1)
                val discoverNavigateToSettings = NavigationAction(navController, 2)
                val discoverNavigateToPaywall = PaywallNavigator(navController)
                val discoverNavigateToHome = NavigationAction(navController, 3)
                val discoverNavigateToHistory = NavigationAction(navController, 4)
                // CommonLambdas(29) and DiscoverTransition(0) are missing; no transition
                // until they are found, as home and history have none.
                val discoverEnter: EnterTransitionFactory = { EnterTransition.None }
                val discoverExit: ExitTransitionFactory = { ExitTransition.None }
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
                    content = { entry -> discoverContent(this, entry) },
                )

                val sectionNavigateBack: () -> Unit = navController::navigateBack
                // Section starts chatbot chats through kind 2, so those chats carry from =
                // "discover", like the ones started on discover itself.
                val sectionStartNewChatWithChatbot = NavActions(navController, 2)
                val sectionNavigateToPaywall = PaywallNavigator(navController)
                // Section, image generator, ancestry and favorites all use BackNavContent with a
                // back action, a second callback and a paywall callback; they are told apart only
                // by the trailing number, 3 here.
                val sectionContent = BackNavContent(sectionNavigateBack, sectionStartNewChatWithChatbot, sectionNavigateToPaywall, 3)
                // No transitions are passed here, so section keeps the builder's defaults; chat,
                // image generator, ancestry, attachment, favorites, onboarding and paywall do the
                // same.
                builder.composable<SectionRoute>(
                    content = { entry -> sectionContent(this, entry) },
                )

                val historyStartNewChat = NavigationAction(navController, 5)
                // Kinds 3, 4 and 5 tag the chat, image generator and ancestry routes with
                // "history", the same three screens home opens with kinds 6, 9 and 10 under
                // "homeHistory".
                val historyNavigateToChat = NavActions(navController, 3)
                val historyNavigateToImageGeneratorChat = NavActions(navController, 4)
                val historyNavigateToAncestryAnalyzerChat = NavActions(navController, 5)
                val historyNavigateToSettings = NavigationAction(navController, 6)
                val historyNavigateToPaywall = PaywallNavigator(navController)
                val historyNavigateToHome = NavigationAction(navController, 7)
                val historyNavigateToDiscover = NavigationAction(navController, 8)
                val historyEnter: EnterTransitionFactory = { EnterTransition.None }
                val historyExit: ExitTransitionFactory = { ExitTransition.None }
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
                    content = { entry -> historyContent(this, entry) },
                )

                // navigateBack is taken as a bound reference, so each press calls it on this same
                // controller.
                val chatNavigateBack: () -> Unit = navController::navigateBack
                val chatStartNewChat = NavigationAction(navController, 9)
                val chatStartNewImageGeneratorChat = NavigationAction(navController, 11)
                // Chat, image generator, ancestry and settings reach the paywall through
                // NavActionHandler, while home, discover, section, history and favorites use
                // PaywallNavigator.
                val chatNavigateToPaywall = NavActionHandler(navController)
                val chatContent = ChatContent(chatNavigateBack, chatStartNewChat, chatStartNewImageGeneratorChat, chatNavigateToPaywall)
                builder.composable<ChatNavArgs>(
                    content = { entry -> chatContent(this, entry) },
                )

                val imageGeneratorNavigateBack: () -> Unit = navController::navigateBack
                // The image generator's second callback is kind 7, which opens AttachmentRoute
                // with the given string.
                val imageGeneratorNavigateToAttachment = NavActions(navController, 7)
                val imageGeneratorNavigateToPaywall = NavActionHandler(navController)
                val imageGeneratorContent = BackNavContent(
                    imageGeneratorNavigateBack,
                    imageGeneratorNavigateToAttachment,
                    imageGeneratorNavigateToPaywall,
                    1,
                )
                builder.composable<ImageGeneratorChatRoute>(
                    content = { entry -> imageGeneratorContent(this, entry) },
                )

                val ancestryNavigateBack: () -> Unit = navController::navigateBack
                val ancestryStartNewChat = NavigationAction(navController, 12)
                val ancestryNavigateToPaywall = NavActionHandler(navController)
                val ancestryContent = BackNavContent(ancestryNavigateBack, ancestryStartNewChat, ancestryNavigateToPaywall, 2)
                builder.composable<AncestryAnalyzerChatRoute>(
                    content = { entry -> ancestryContent(this, entry) },
                )

                val attachmentNavigateBack: () -> Unit = navController::navigateBack
                // BackContent's first argument picks the screen, 1 for attachment here and 0 for
                // the paywall below.
                val attachmentContent = BackContent(1, attachmentNavigateBack)
                builder.composable<AttachmentRoute>(
                    content = { entry -> attachmentContent(this, entry) },
                )

                val favoritesNavigateBack: () -> Unit = navController::navigateBack
                // Favorites uses kind 8, which tags its chatbot chats with from = "favorite".
                val favoritesStartNewChatWithChatbot = NavActions(navController, 8)
                val favoritesNavigateToPaywall = PaywallNavigator(navController)
                val favoritesContent = BackNavContent(
                    favoritesNavigateBack,
                    favoritesStartNewChatWithChatbot,
                    favoritesNavigateToPaywall,
                    0,
                )
                builder.composable<FavoritesRoute>(
                    content = { entry -> favoritesContent(this, entry) },
                )

                // Onboarding goes back through NavigationAction kind 14, which pops the onboarding
                // route itself, not navController::navigateBack as the other screens do.
                val onboardingNavigateBack = NavigationAction(navController, 14)
                val onboardingContent = BackScreenContent(1, onboardingNavigateBack)
                builder.composable<OnboardingRoute>(
                    content = { entry -> onboardingContent(this, entry) },
                )

                val paywallNavigateBack: () -> Unit = navController::navigateBack
                val paywallContent = BackContent(0, paywallNavigateBack)
                // The paywall destination is keyed by the PaywallArgs type instead of a type named
                // as a route.
                builder.composable<PaywallArgs>(
                    content = { entry -> paywallContent(this, entry) },
                )

                val settingsNavigateBack: () -> Unit = navController::navigateBack
                val settingsNavigateToPaywall = NavActionHandler(navController)
                // CommonLambdas(17) and (18) are missing; no transition until they are found.
                val settingsEnter: EnterTransitionFactory = { EnterTransition.None }
                val settingsPopExit: ExitTransitionFactory = { ExitTransition.None }
                val settingsContent = BackPaywallContent(2, settingsNavigateBack, settingsNavigateToPaywall)
                // Only enter and pop-exit are set here; exit and pop-enter stay at the builder's
                // defaults.
                builder.composable<SettingsRoute>(
                    enterTransition = settingsEnter,
                    popExitTransition = settingsPopExit,
                    content = { entry -> settingsContent(this, entry) },
                )
            }

            // Each branch from here treats p as a string id; for example, invoking kind 4 with
            // "42" navigates to ImageGeneratorChatRoute("history", "42").
            1 -> navController.navigateTo(SectionRoute(p as String), null)

            // Kind 2 and the else branch produce the same route: chatbotId is set and every
            // ChatNavArgs parameter not named here keeps its default.
            2 -> navController.navigateTo(ChatNavArgs(from = "discover", chatbotId = p as String), null)

            // Kinds 3 and 6 pass the id as conversationId rather than chatbotId and differ from
            // each other only in the from tag.
            3 -> navController.navigateTo(ChatNavArgs(from = "history", conversationId = p as String), null)

            // Kinds 4 and 9, and likewise 5 and 10, differ only in their first string argument,
            // "history" against "homeHistory".
            4 -> navController.navigateTo(ImageGeneratorChatRoute("history", p as String), null)

            5 -> navController.navigateTo(AncestryAnalyzerChatRoute("history", p as String), null)

            6 -> navController.navigateTo(ChatNavArgs(from = "homeHistory", conversationId = p as String), null)

            // The attachment route carries the string unchanged as its single argument.
            7 -> navController.navigateTo(AttachmentRoute(p as String), null)

            8 -> navController.navigateTo(ChatNavArgs(from = "favorite", chatbotId = p as String), null)

            9 -> navController.navigateTo(ImageGeneratorChatRoute("homeHistory", p as String), null)

            10 -> navController.navigateTo(AncestryAnalyzerChatRoute("homeHistory", p as String), null)

            else -> navController.navigateTo(ChatNavArgs(from = "discover", chatbotId = p as String), null)
        }
    }
}
