/*
 * Two non-final static int identifiers, a default and a dark variant.
 */
package ai.echo.feature.discover;

public abstract class DiscoverAncestryResources {
    public static int ancestry_analyzer_background = 2131230842;
    public static int ancestry_analyzer_background_dark = 2131230843;
}
