// Stands in for Compose's downloadable fonts (Font(googleFont, provider, weight, style) of
// ui-text-google-fonts, not served, whose fonts come from Play services): each font of the family
// is the app's own copy of the face, res/font/work_sans.ttf, at the asked weight and style.
package fontfactory

import ai.echo.R
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import fontpolicy.FontProviderPolicy

object ProviderFonts {
    /**
     * Ignores the policy and downloads nothing; every call gives the bundled face.
     */
    fun create(policy: FontProviderPolicy, weight: FontWeight, style: FontStyle): Font =
        Font(R.font.work_sans, weight, style)
}
