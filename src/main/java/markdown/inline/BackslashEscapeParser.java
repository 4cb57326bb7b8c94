/*
 * Parses a backslash at the scanner position. Before a newline it yields a hard line break, before
 * ASCII punctuation it yields that character as literal text, and otherwise it yields the
 * backslash alone as text.
 */
package markdown.inline;

import org.commonmark.parser.beta.Position;

import java.util.regex.Pattern;

import app.integration.TaggedAdapter;

import node.HardLineBreak;
import node.Text;

import parser.InlineParserState;

public final class BackslashEscapeParser implements InlineParser {
    /**
     * Anchored one-character class tested against single-character strings, so matches() succeeds
     * only for a listed punctuation mark.
     */
    public static final Pattern PUNCTUATION_PATTERN = Pattern.compile("^[!\"#$%&'()*+,./:;<=>?@\\[\\\\\\]^_`{|}~-]");

    @Override
    public final TaggedAdapter parse(InlineParserState inlineParserState) {
        CancelledState scanner = inlineParserState.scanner;
        scanner.advance();
        char c = scanner.peek();
        if (c == '\n') {
            scanner.advance();
            HardLineBreak lineBreak = new HardLineBreak();
            Position end = scanner.position();
            return new TaggedAdapter(22, lineBreak, end);
        }
        // For example, a backslash before '*' yields Text "*", so the star can't act as an
        // emphasis delimiter.
        if (PUNCTUATION_PATTERN.matcher(String.valueOf(c)).matches()) {
            scanner.advance();
            Text escaped = new Text(String.valueOf(c));
            Position end2 = scanner.position();
            return new TaggedAdapter(22, escaped, end2);
        }
        // The scanner stays just after the backslash, so in a backslash followed by 'a' the 'a' is
        // parsed normally afterwards.
        Text backslash = new Text("\\");
        Position end3 = scanner.position();
        return new TaggedAdapter(22, backslash, end3);
    }
}
