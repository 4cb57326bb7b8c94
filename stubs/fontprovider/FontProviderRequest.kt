// Stands in for Compose's downloadable-fonts provider (GoogleFont.Provider of ui-text-google-fonts,
// not served): it keeps the certificates resource of the Play services font provider it names. The
// fonts themselves come from the app's resources (see fontfactory.ProviderFonts).
package fontprovider

/**
 * Keeps no provider authority or package, unlike GoogleFont.Provider.
 */
class FontProviderRequest(val certificates: Int)
