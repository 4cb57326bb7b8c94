/*
 * Composable hosts for screen content. SimpleScreen wraps its modifier and children in a
 * DiscoverSectionComposables lambda and hands that lambda to ChildContent. ChildContent reads
 * isPreviewLocal from the composer. When the value is false, it wraps the child in
 * ProvideListDepthUpdate.ThemedContent with the primary and secondary theme values; when it is
 * true, it runs the child directly. Each function stores a restart lambda holding its own
 * arguments in the d field of the scope that t() returns.
 */
package ui

import ai.echo.app.util.GroupRestartLambda
import ai.echo.core.ui.component.ComposeSlotLambda
import ai.echo.feature.discoversection.DiscoverSectionComposables
import ai.echo.feature.favorites.DependencyProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import androidx.compose.ui.Modifier
import components.ChildRestartLambda
import richtext.ProvideListDepthUpdate
import androidx.compose.runtime.*

object ChildHost {
    val isPreviewLocal = v_2.y(DependencyProvider(29))

    fun SimpleScreen(modifier: Modifier?, children: androidx.compose.runtime.internal.a_2, composer: Composer, changed: Int) {
        val composerImpl = composer as androidx.compose.runtime.n
        composerImpl.V(-1671508753)
        // Skip when nothing changed and the composer allows skipping
        if (((changed or 0x30) and 0x93) == 146 && composerImpl.A()) {
            composerImpl.N()
        } else {
            ChildContent(
                androidx.compose.runtime.internal.b_2.b(-195697503, DiscoverSectionComposables(5, modifier, children), composerImpl),
                composerImpl,
                6
            )
        }
        val scope = composerImpl.t()
        if (scope != null) {
            // The stored lambda keeps the same changed bits, modifier and children that this call
            // received.
            scope.d = GroupRestartLambda(changed, 6, modifier, children)
        }
    }

    fun ChildContent(child: androidx.compose.runtime.internal.a_2, composer: Composer, changed: Int) {
        val composerImpl = composer as androidx.compose.runtime.n
        composerImpl.V(716390213)
        // Only the low two bits are checked here: a value of 2 together with A() returning true
        // takes the skip path.
        if ((changed and 3) == 2 && composerImpl.A()) {
            composerImpl.N()
        } else if (!(composerImpl.k(isPreviewLocal) as Boolean)) {
            // Each branch passes its own key to T and ends with p(false), which keeps the two
            // paths distinct.
            composerImpl.T(759953969)
            ProvideListDepthUpdate.ThemedContent(
                ThemeDefaults.primary,
                ThemeValues.primary,
                ThemeDefaults.secondary,
                ThemeValues.secondary,
                androidx.compose.runtime.internal.b_2.b(-1491968376, ComposeSlotLambda(child, 7), composerImpl),
                composerImpl,
                27696
            )
            composerImpl.p(false)
        } else {
            composerImpl.T(760467856)
            // In this branch the child gets no theme wrapper and is called directly with changed
            // bits 6.
            child.invoke(composerImpl, 6)
            composerImpl.p(false)
        }
        val scope = composerImpl.t()
        if (scope != null) {
            scope.d = ChildRestartLambda(child, changed, 1)
        }
    }
}
