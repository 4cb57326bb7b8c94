/*
 * Parses a backtick code span. It counts the opening backticks, then tries each later backtick run
 * until one has exactly that length, and builds a Code node from the normalized content between
 * them. If no run matches, only the opening backticks become literal text.
 */
package markdown.inline;

import org.commonmark.parser.beta.Position;

import app.integration.TaggedAdapter;

import node.Code;
import node.Text;

import parser.InlineParserState;

public final class CodeSpanParser implements InlineParser {
    @Override
    public final TaggedAdapter parse(InlineParserState inlineParserState) {
        CancelledState scanner = inlineParserState.scanner;
        Position start = scanner.position();
        int openingLength = scanner.matchMultiple('`');
        Position afterOpening = scanner.position();
        // Runs of other lengths are consumed and skipped, so in ``a`b`` the single backtick is
        // content and the closing double run ends the span.
        while (scanner.find('`') > 0) {
            Position beforeClosing = scanner.position();
            if (scanner.matchMultiple('`') == openingLength) {
                // Line endings inside the span become spaces before any stripping.
                String text = scanner.getSource(afterOpening, beforeClosing).j().replace('\n', ' ');
                Code code = new Code();
                // One leading and one trailing space are stripped unless the content is only spaces
                if (text.length() >= 3 && text.charAt(0) == ' ' && text.charAt(text.length() - 1) == ' ') {
                    // Checks whether the content is made only of spaces: "   " stays whole, while
                    // " a " becomes "a".
                    int i = 0;
                    int length = text.length();
                    while (i < length && text.charAt(i) == ' ') {
                        i++;
                    }
                    if (i != length) {
                        text = text.substring(1, text.length() - 1);
                    }
                }
                code.literal = text;
                Position end = scanner.position();
                return new TaggedAdapter(22, code, end);
            }
        }
        // Returns afterOpening as the end, so the text after the unmatched backticks is parsed
        // again.
        Text literalText = new Text(scanner.getSource(start, afterOpening).j());
        return new TaggedAdapter(22, literalText, afterOpening);
    }
}
