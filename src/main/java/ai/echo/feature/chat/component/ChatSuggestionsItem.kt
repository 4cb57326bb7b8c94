/*
 * Renders a suggestions list as a lazy-list item: the class is itself the composable lambda, so a
 * lazy list can call it with its item scope. Each call restores two saveable boolean flags and
 * reads the title string. It builds remembered click, expand and state-change actions from the
 * constructor's callback, navigator, conversation and external expanded state. All of it goes to
 * ExpandableSuggestions.
 */
package ai.echo.feature.chat.component

import ai.echo.app.util.DefaultValueProvider
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.model.Conversation
import lists.ListState
import lists.SuggestionList
import navigation.Navigator
import app.resources.StringIds
import ui.ChatResources

class ChatSuggestionsItem(
    val gridState: ListState,
    val onSuggestionClick: (String) -> Unit,
    val navigator: Navigator,
    val dispatcher: Conversation,
    val expandedState: MutableState<Boolean>
) : @Composable (LazyItemScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The saved flag drives isExpanded, not the constructor's expandedState. The cast assumes
        // the provider yields a MutableState<Boolean>.
        val expanded = rememberSaveable(init = remember { DefaultValueProvider(26) }) as MutableState<Boolean>
        val secondaryState = rememberSaveable(init = remember { DefaultValueProvider(27) }) as MutableState<Boolean>
        val title = ChatResources.getString(StringIds.chat_suggestions_title)
        // Throws ClassCastException if the ListState given is not a SuggestionList.
        val suggestions = gridState as SuggestionList
        val isExpanded = expanded.value
        val modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(horizontal = 16.dp)
        val clickAction = remember(onSuggestionClick, gridState, expanded, navigator, dispatcher) {
            // The last argument is 1 here, where the initial-suggestions branch in
            // SuggestionsContentLambda passes 0.
            SuggestionClickAction(onSuggestionClick, gridState, navigator, dispatcher, expanded, 1)
        }
        val expandAction = remember(expanded, secondaryState, navigator, dispatcher) {
            // Receives both the external expandedState and the two saved flags.
            SuggestionsExpandAction(navigator, dispatcher, expandedState, expanded, secondaryState, 1)
        }
        val stateAction = remember { SuggestionsStateAction(expandedState, 1) }

        ExpandableSuggestions(
            title,
            suggestions,
            isExpanded,
            clickAction,
            expandAction,
            modifier,
            true,
            stateAction
        )
    }
}
