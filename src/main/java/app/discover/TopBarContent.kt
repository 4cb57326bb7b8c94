/*
 * Supplies top bar action sets as enum constants with a composable invoke taking the row scope.
 * NoActions emits nothing, and ActionButtons emits add and more icon buttons by calling
 * AppBarContent constants.
 */
package app.discover

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * Actions content for the top app bar.
 */
enum class TopBarContent {
    NoActions {
        @Composable
        override fun invoke(rowScope: RowScope) {
        }
    },
    ActionButtons {
        @Composable
        override fun invoke(rowScope: RowScope) {
            IconButton(onClick = {}) {
                AppBarContent.AddIcon()
            }
            IconButton(onClick = {}) {
                AppBarContent.MoreIcon()
            }
        }
    };

    @Composable
    abstract operator fun invoke(rowScope: RowScope)
}
