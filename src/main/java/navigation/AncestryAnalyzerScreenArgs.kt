package navigation

/** The ancestry analyzer view model's name for its route's arguments. */
typealias AncestryAnalyzerScreenArgs = AncestryAnalyzerChatRoute
