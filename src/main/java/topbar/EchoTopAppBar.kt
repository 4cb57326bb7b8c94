package topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.TitledSection

/** The app's top bar: [title], the [navigationIcon] before it and the [actions] after it. */
@Composable
fun EchoTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) = TitledSection(title = title, modifier = modifier, content = navigationIcon, actions = actions)
