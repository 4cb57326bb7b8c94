/*
 * Declaration order matters: MainScaffold indexes its label and icon lists by each entry's
 * ordinal.
 */
package ai.echo.core.ui.component

/**
 * The main screens the bottom navigation bar switches between, in the bar's order: the icons are
 * picked by ordinal (home 0, discover 1, history 2).
 */
enum class MainDestination {
    Home,
    Discover,
    History,
}
