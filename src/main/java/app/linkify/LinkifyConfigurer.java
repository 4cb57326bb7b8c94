/*
 * Adds a link post-processor to the parser settings. apply picks one scanner for each enabled link
 * type, wraps the chosen scanners in the processor's extractor, and then appends the processor to
 * the settings' list of post-processors.
 */
package app.linkify;

import androidx.recyclerview.widget.ParserSettings;

import savedstate.SavedStateProperty;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;

import app.capture.SessionDirectory;
import app.capture.UrlScanner;
import app.capture.ViewHelper;

import links.LinkPostProcessor;
import markdown.ParserPlugin;

import org.nibor.autolink.LinkType;

public final class LinkifyConfigurer implements ParserPlugin {
    @Override
    public final void apply(ParserSettings settings) {
        LinkPostProcessor processor = new LinkPostProcessor();
        EnumSet.allOf(LinkType.class);
        LinkType url = LinkType.URL;
        LinkType email = LinkType.EMAIL;
        // Only web addresses and e-mail addresses are turned into links
        EnumSet<LinkType> linkTypes = EnumSet.of(url, email);
        if (linkTypes == null) {
            throw new NullPointerException("linkTypes must not be null");
        }
        // Copying the types into a hash set turns each scanner choice below into a plain
        // membership test.
        HashSet<LinkType> enabledTypes = new HashSet<>(linkTypes);
        UrlScanner urlScanner = enabledTypes.contains(url) ? new UrlScanner(27) : null;
        // WWW is not among the enabled types, so this is always null here, and the extractor
        // receives null in its place.
        SessionDirectory wwwScanner = enabledTypes.contains(LinkType.WWW) ? new SessionDirectory(27) : null;
        ViewHelper emailScanner = enabledTypes.contains(email) ? new ViewHelper(26, (byte) 0) : null;
        processor.extractor = new SavedStateProperty(urlScanner, wwwScanner, emailScanner, 28, false);
        ((ArrayList) settings.postProcessors).add(processor);
    }
}
