/*
 * Contract for parsers that each read one inline construct at the scanner.
 */
package markdown.inline;

import app.integration.TaggedAdapter;

import parser.InlineParserState;

public interface InlineParser {
    TaggedAdapter parse(InlineParserState inlineParserState);
}
