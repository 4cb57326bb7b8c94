// Stands in for the font request of Compose's downloadable fonts (ui-text-google-fonts, not served):
// it keeps the value the app configures it with. The fonts come from the app's resources (see
// fontfactory.ProviderFonts).
package fontpolicy

class FontProviderPolicy(val value: Int)
