/*
 * Holds the content of the force-update dialog's button: a single text label read from string
 * resources.
 */
package ai.echo.feature.forceupdate

import androidx.compose.foundation.layout.h1_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import androidx.compose.ui.res.stringResource
import ai.echo.R

object ForceUpdateButtonContent {

    @Composable
    fun h1_2.Filled() {
        Text(text = stringResource(id = R.string.force_update_dialog_button))
    }
}
