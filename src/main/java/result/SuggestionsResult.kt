/*
 * Loading is one shared object; Success compares by its list contents.
 */
package result

// The follow-up suggestions' load state, as ChatSuggestionsLoader emits it: Loading while they are
// requested, then Success with their texts.

object Loading

data class Success(val suggestions: List<String>)
