/*
 * Provides app bar pieces as enum constants, each overriding a composable invoke so that a caller
 * emits one by calling the constant like a function, as MenuButton does with BackIcon. Empty,
 * EmptyA, EmptyB and EmptyC emit nothing, TitleText emits fixed text, and the icon constants emit
 * material icons with no content description.
 */
package app.discover

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Content pieces for the top app bar: empty slots, the title, the back button and the action icons.
 */
enum class AppBarContent {
    Empty {
        @Composable
        override fun invoke() {
        }
    },
    EmptyA {
        @Composable
        override fun invoke() {
        }
    },
    EmptyB {
        @Composable
        override fun invoke() {
        }
    },
    EmptyC {
        @Composable
        override fun invoke() {
        }
    },
    TitleText {
        @Composable
        override fun invoke() {
            Text("Title")
        }
    },
    BackIcon {
        @Composable
        override fun invoke() {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
            )
        }
    },
    MenuButton {
        @Composable
        override fun invoke() {
            IconButton(onClick = {}) {
                // Calling the BackIcon constant through the operator invoke emits its arrow icon
                // as this button's content.
                AppBarContent.BackIcon()
            }
        }
    },
    AddIcon {
        @Composable
        override fun invoke() {
            Icon(
                Icons.Filled.Add,
                contentDescription = null,
            )
        }
    },
    MoreIcon {
        @Composable
        override fun invoke() {
            Icon(
                Icons.Filled.MoreVert,
                contentDescription = null,
            )
        }
    };

    /**
     * Because this is abstract, every constant must supply its own content, and because it is
     * composable it can only be called from composition.
     */
    @Composable
    abstract operator fun invoke()
}
