package ai.echo.feature.discover

import ai.echo.core.ui.component.AppScaffold
import ai.echo.core.ui.component.MainDestination
import ai.echo.core.ui.component.NewChatButton
import ai.echo.core.ui.component.SeeAllButton
import analytics.ScreenTracker
import analyticsui.LocalScreenTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import feedback.ClickFeedback
import feedback.LocalClickFeedback
import app.chat.model.Chatbot
import app.chat.model.DiscoverSection
import app.theme.EchoFonts

@Composable
fun DiscoverRoute(
  startNewChat: () -> Unit,
  startNewChatWithChatbot: (String) -> Unit,
  startNewImageGeneratorChat: () -> Unit,
  startNewAncestryAnalyzerChat: () -> Unit,
  navigateToSection: (String) -> Unit,
  navigateToSettings: () -> Unit,
  navigateToPaywall: () -> Unit,
  navigateToHome: () -> Unit,
  navigateToHistory: () -> Unit,
  modifier: Modifier = Modifier,
  viewModel: DiscoverViewModel = hiltViewModel(),
) {
  val sections by viewModel.chatbots.collectAsStateWithLifecycle()
  val selectedChatbot by viewModel.selectedChatbot.collectAsStateWithLifecycle()

  val isSubscribed by viewModel.isSubscribed.collectAsStateWithLifecycle()
  val isSignedIn by viewModel.isSignedIn.collectAsStateWithLifecycle()

  val requestSignIn: () -> Unit = { viewModel.signIn() }

  // Used to keep track of the most recently selected chatbot when the user is not subscribed
  // so that we can start a new chat with that chatbot after they subscribe
  val startNewChatWithChatbotState = rememberSaveable(stateSaver = StartNewChatWithChatbot.Saver) {
    mutableStateOf<StartNewChatWithChatbot?>(null)
  }

  // These hold the newest callbacks, so the effect keyed only on isSubscribed calls the current
  // navigation lambdas without restarting when they change.
  val currentStartNewImageGeneratorChat by rememberUpdatedState(startNewImageGeneratorChat)
  val currentStartNewAncestryAnalyzerChat by rememberUpdatedState(startNewAncestryAnalyzerChat)
  val currentStartNewChatWithChatbot by rememberUpdatedState(startNewChatWithChatbot)

  // resume the chat the user picked before subscribing
  LaunchedEffect(isSubscribed) {
    // The pending pick is cleared before the chat starts, so a later change of isSubscribed does
    // not open the same chat a second time.
    val pending = startNewChatWithChatbotState.value
    if (isSubscribed && pending != null) {
      setChatbotId(startNewChatWithChatbotState, null)
      when (pending.chatbotId) {
        StartNewChatWithChatbot.IMAGE_GENERATOR_ID -> currentStartNewImageGeneratorChat()
        StartNewChatWithChatbot.ANCESTRY_ANALYZER_ID -> currentStartNewAncestryAnalyzerChat()
        else -> currentStartNewChatWithChatbot(pending.chatbotId)
      }
    }
  }

  // Sections load once when this route enters composition.
  LaunchedEffect(Unit) {
    viewModel.loadSections()
  }

  DiscoverScreen(
    sections = sections,
    selectedChatbot = selectedChatbot,
    isSubscribed = isSubscribed,
    onNewChatClick = startNewChat,
    onImageGeneratorClick = {
      if (isSubscribed) {
        startNewImageGeneratorChat()
      } else {
        // The pick is saved before leaving for the paywall. When isSubscribed turns true, the
        // effect above opens this shortcut. rememberSaveable keeps the pick across recreation, and
        // the Saver is used for that.
        setChatbotId(startNewChatWithChatbotState, StartNewChatWithChatbot.IMAGE_GENERATOR_ID)
        // Sign-in is requested only when the user is signed out. The paywall opens either way, so
        // both calls run together.
        if (!isSignedIn) requestSignIn()
        navigateToPaywall()
      }
    },
    onChatbotClick = { chatbot ->
      if (isSubscribed) {
        startNewChatWithChatbot(chatbot.id)
      } else {
        // A chatbot pick is kept by its id alone. Any id that is not one of the two shortcut ids
        // ends in the plain chatbot route.
        setChatbotId(startNewChatWithChatbotState, chatbot.id)
        if (!isSignedIn) requestSignIn()
        navigateToPaywall()
      }
    },
    onAncestryAnalyzerClick = {
      if (isSubscribed) {
        startNewAncestryAnalyzerChat()
      } else {
        setChatbotId(startNewChatWithChatbotState, StartNewChatWithChatbot.ANCESTRY_ANALYZER_ID)
        if (!isSignedIn) requestSignIn()
        navigateToPaywall()
      }
    },
    onFavoriteChatbotClick = { chatbot -> viewModel.favoriteChatbot(chatbot) },
    onUnfavoriteChatbotClick = { chatbot -> viewModel.unfavoriteChatbot(chatbot) },
    onSeeAllClick = { section -> navigateToSection(section.type) },
    onSettingsClick = navigateToSettings,
    onTrialClick = { navigateToPaywall() },
    onHomeClick = navigateToHome,
    onHistoryClick = navigateToHistory,
    onProBannerClick = { navigateToPaywall() },
    modifier = modifier,
  )
}

/**
 * A null id clears the pending pick. Any other id, even an empty one, is wrapped and kept.
 */
private fun setChatbotId(state: MutableState<StartNewChatWithChatbot?>, chatbotId: String?) {
  state.value = if (chatbotId != null) {
    StartNewChatWithChatbot(chatbotId)
  } else null
}

@Composable
fun DiscoverScreen(
  sections: List<DiscoverSection>,
  selectedChatbot: Chatbot?,
  isSubscribed: Boolean,
  onNewChatClick: () -> Unit,
  onImageGeneratorClick: () -> Unit,
  onChatbotClick: (Chatbot) -> Unit,
  onAncestryAnalyzerClick: () -> Unit,
  onFavoriteChatbotClick: (Chatbot) -> Unit,
  onUnfavoriteChatbotClick: (Chatbot) -> Unit,
  onSeeAllClick: (DiscoverSection) -> Unit,
  onSettingsClick: () -> Unit,
  onTrialClick: () -> Unit,
  onHomeClick: () -> Unit,
  onHistoryClick: () -> Unit,
  onProBannerClick: () -> Unit,
  modifier: Modifier = Modifier,
  screenTracker: ScreenTracker = LocalScreenTracker.current,
  clickFeedback: ClickFeedback = LocalClickFeedback.current,
) {
  // Keyed on Unit, so this screen is tracked once each time it enters composition, not on every
  // recomposition.
  LaunchedEffect(Unit) {
    screenTracker.trackDiscoverScreen()
  }

  AppScaffold(
    showTopBar = !isSubscribed, // don't show top bar to pro users
    onSettingsClick = onSettingsClick,
    onTrialClick = onTrialClick,
    selectedTab = MainDestination.Discover,
    onTabClick = { destination ->
      when (destination) {
        // Discover is the selected tab, so taps on it, or on any other destination, do nothing
        // here.
        MainDestination.Home -> onHomeClick()
        MainDestination.History -> onHistoryClick()
        else -> {}
      }
    },
  ) { padding ->
    Box(modifier = modifier) {
      DiscoverSectionList(
        sections = sections,
        selectedChatbot = selectedChatbot,
        isSinglePro = isSubscribed,
        onImageGeneratorClick = onImageGeneratorClick,
        onChatbotClick = onChatbotClick,
        onAncestryAnalyzerClick = onAncestryAnalyzerClick,
        onFavoriteChatbotClick = onFavoriteChatbotClick,
        onUnfavoriteChatbotClick = onUnfavoriteChatbotClick,
        onSeeAllClick = onSeeAllClick,
        onProBannerClick = onProBannerClick,
        padding = padding,
      )
      // Drawn after the list inside the Box, so the button sits above the scrolling content at the
      // bottom end.
      NewChatButton(
        onClick = onNewChatClick,
        clickFeedback = clickFeedback,
        modifier = Modifier.align(Alignment.BottomEnd),
      )
    }
  }
}

@Composable
private fun DiscoverSectionList(
  sections: List<DiscoverSection>,
  selectedChatbot: Chatbot?,
  isSinglePro: Boolean,
  onImageGeneratorClick: () -> Unit,
  onChatbotClick: (Chatbot) -> Unit,
  onAncestryAnalyzerClick: () -> Unit,
  onFavoriteChatbotClick: (Chatbot) -> Unit,
  onUnfavoriteChatbotClick: (Chatbot) -> Unit,
  onSeeAllClick: (DiscoverSection) -> Unit,
  onProBannerClick: () -> Unit,
  modifier: Modifier = Modifier,
  padding: PaddingValues,
) {
  LazyColumn(
    modifier = modifier,
    contentPadding = padding,
    verticalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    // shortcuts and pro banner above the sections
    item {
      DiscoverHeader(
        selectedChatbot = selectedChatbot,
        isSinglePro = isSinglePro,
        onImageGeneratorClick = onImageGeneratorClick,
        onAncestryAnalyzerClick = onAncestryAnalyzerClick,
        onProBannerClick = onProBannerClick,
      )
    }

    // list of sections, each containing a list of chatbots
    items(sections) { section ->
      SectionLayout(
        section = section,
        isSinglePro = isSinglePro,
        onChatbotClick = onChatbotClick,
        onFavoriteChatbotClick = onFavoriteChatbotClick,
        onUnfavoriteChatbotClick = onUnfavoriteChatbotClick,
        onSeeAllClick = { onSeeAllClick(section) },
      )
    }
  }
}

@Composable
fun SectionLayout(
  section: DiscoverSection,
  isSinglePro: Boolean,
  onChatbotClick: (Chatbot) -> Unit,
  onFavoriteChatbotClick: (Chatbot) -> Unit,
  onUnfavoriteChatbotClick: (Chatbot) -> Unit,
  onSeeAllClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(modifier = modifier) {
    // section name and see all button
    Row(
      modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp).fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = section.name,
        modifier = Modifier.padding(vertical = 7.5.dp),
        style = EchoFonts.current.ElementSubHeader,
      )

      // These limits match the take counts below. For example, 5 assistants show 4 cards and the
      // button; 4 show all and no button. Other section types never get the button, because they
      // are never cut short.
      val showSeeAllButton = when (section.type) {
        "assistant" -> section.chatbots.size > 4
        "celebrity" -> section.chatbots.size > 6
        else -> false
      }

      if (showSeeAllButton) {
        SeeAllButton(onClick = onSeeAllClick)
      }
    }

    // leave limited to four assistant and six celebrity on Discover; full lists on SeeAll
    val chatbots = remember(section) {
      when (section.type) {
        "assistant" -> section.chatbots.take(4)
        "celebrity" -> section.chatbots.take(6)
        else -> section.chatbots
      }
    }

    val lazyListState = rememberLazyListState()

    // This runs once per entry into composition, so the row starts at the first card. It does not
    // run when the list changes.
    LaunchedEffect(Unit) {
      lazyListState.scrollToItem(0)
    }

    LazyRow(
      state = lazyListState,
      contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      // The same card tap goes to onChatbotClick whatever the subscription state. Locking happens
      // in the caller.
      items(chatbots) { chatbot ->
        ChatbotCard(
          chatbot = chatbot,
          layout = section.type.toDiscoverSectionLayout(),
          isSinglePro = isSinglePro,
          onClick = { onChatbotClick(chatbot) },
          onFavoriteChatbotClick = {
            if (chatbot.isFavorite) {
              onUnfavoriteChatbotClick(chatbot)
            } else {
              onFavoriteChatbotClick(chatbot)
            }
          },
        )
      }
    }
  }
}
