/*
 * Kind 2 of PaywallContentLambda. The secondary constructor packs the ancestry arguments into the
 * class's shared slots. emitAncestryActions casts them back, remembers a guard action and a
 * capture action, and draws AncestryActions with them.
 */
package ai.echo.core.ui.component

// Kind 2 of PaywallContentLambda, the ancestry analyzer's actions, parked out of the build with
// the ancestry feature whose classes it takes: the constructor and the body go back into the class
// (and invoke's else branch calls emitAncestryActions again) when that feature is in.

import ai.echo.feature.ancestryanalyzer.ProgressGuardAction
import ai.echo.feature.ancestryanalyzer.CaptureImageAction
import ai.echo.feature.ancestryanalyzer.component.AncestryActions
import ancestry.AncestryState

    /**
     * Kind 2 builds the ancestry actions; context holds the item list, callback the exit action
     * and config the navigation.
     */
    constructor(
        item: AncestryState?,
        viewModel: AncestryViewModel,
        items: List<*>,
        onExit: () -> Unit,
        navigation: NavigationAction,
        selection: MutableState<*>,
        uiState: MutableState<*>
    ) : this(2, onExit, navigation, item, selection, viewModel, items, uiState)


    private fun emitAncestryActions(composer: Composer, changed: Int) {
        // With changed 6, 6 and 3 is 2, so a skipping composer keeps the previous output; with 1
        // or 0 the body runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The state may be null; hasResult is then false.
        val state = item as AncestryState?
        val hasResult = state?.result != null
        // Each remembered action sits in its own replace group with a fixed key, which keeps the
        // two rememberedValue slots apart.
        composer.startReplaceGroup(778515718)
        val ancestryViewModel = viewModel as AncestryViewModel
        val items = context as List<*>
        val onExit = callback as () -> Unit
        // Plain or, not ||, so all three changed calls run every time. Each records its value in
        // the slot table, and short-circuiting would shift the slots read later.
        val dirty = composer.changedInstance(ancestryViewModel) or
                composer.changed(items) or
                composer.changed(onExit)
        var guard = composer.rememberedValue()
        // Composer.Empty marks the first composition; after that the action is rebuilt only when
        // the view model, the list or the exit callback differs.
        if (dirty || guard === Composer.Empty) {
            // The guard action captures the selection state so it can act on it when invoked.
            guard = ProgressGuardAction(ancestryViewModel, items, onExit, selection, 1)
            composer.updateRememberedValue(guard)
        }
        val onGuard = guard as () -> Unit
        composer.endReplaceGroup()

        composer.startReplaceGroup(778525036)
        val navigation = config as NavigationAction
        val dirty2 = composer.changedInstance(ancestryViewModel) or
                composer.changed(items) or
                composer.changed(navigation)
        var capture = composer.rememberedValue()
        if (dirty2 || capture === Composer.Empty) {
            capture = CaptureImageAction(ancestryViewModel, items, navigation, uiState)
            composer.updateRememberedValue(capture)
        }
        val onCapture = capture as () -> Unit
        composer.endReplaceGroup()
        AncestryActions(hasResult, state, onGuard, onCapture, null, null, composer, 0)
    }
