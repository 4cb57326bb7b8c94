package markdown.inline;

import org.commonmark.parser.beta.Position;

import com.google.android.material.internal.g0_2;

import java.util.BitSet;

import app.integration.TaggedAdapter;

import node.HtmlInline;

import parser.InlineParserState;

import app.session.Recorder;

public final class HtmlInlineParser implements InlineParser {
    public static final Recorder ASCII_ALPHA;
    public static final Recorder TAG_NAME_START;
    public static final Recorder TAG_NAME_CHARS;
    public static final Recorder ATTR_NAME_START;
    public static final Recorder ATTR_NAME_CHARS;
    public static final Recorder UNQUOTED_VALUE_INVALID;

    static {
        g0_2 alphaBuilder = Recorder.builder();
        alphaBuilder.w('A', 'Z');
        alphaBuilder.w('a', 'z');
        ASCII_ALPHA = new Recorder(alphaBuilder);
        TAG_NAME_START = ASCII_ALPHA;
        g0_2 tagNameBuilder = TAG_NAME_START.toBuilder();
        tagNameBuilder.w('0', '9');
        tagNameBuilder.s('-');
        TAG_NAME_CHARS = new Recorder(tagNameBuilder);
        g0_2 attrStartBuilder = TAG_NAME_START.toBuilder();
        attrStartBuilder.s('_');
        attrStartBuilder.s(':');
        ATTR_NAME_START = new Recorder(attrStartBuilder);
        g0_2 attrCharsBuilder = ATTR_NAME_START.toBuilder();
        attrCharsBuilder.w('0', '9');
        attrCharsBuilder.s('.');
        attrCharsBuilder.s('-');
        ATTR_NAME_CHARS = new Recorder(attrCharsBuilder);
        g0_2 invalidBuilder = Recorder.builder();
        invalidBuilder.s(' ');
        invalidBuilder.s('\t');
        invalidBuilder.s('\n');
        invalidBuilder.s('\u000b');
        invalidBuilder.s('\f');
        invalidBuilder.s('\r');
        invalidBuilder.s('\"');
        invalidBuilder.s('\'');
        invalidBuilder.s('=');
        invalidBuilder.s('<');
        invalidBuilder.s('>');
        invalidBuilder.s('`');
        UNQUOTED_VALUE_INVALID = new Recorder(invalidBuilder);
    }

    public static TaggedAdapter createHtmlTag(Position start, CancelledState scanner) {
        String source = scanner.getSource(start, scanner.position()).j();
        HtmlInline htmlInline = new HtmlInline();
        htmlInline.literal = source;
        Position end = scanner.position();
        return new TaggedAdapter(22, htmlInline, end);
    }

    @Override
    public final TaggedAdapter parse(InlineParserState inlineParserState) {
        CancelledState scanner = inlineParserState.scanner;
        Position start = scanner.position();
        scanner.advance();
        char c = scanner.peek();
        if (((BitSet) TAG_NAME_START.bits).get(c)) {
            // Open tag: name, attributes separated by whitespace, optional "/" and then ">"
            scanner.advance();
            scanner.match(TAG_NAME_CHARS);
            boolean matched = false;
            openTag: {
                boolean whitespace = scanner.skipWhitespace() >= 1;
                while (whitespace && scanner.match(ATTR_NAME_START) >= 1) {
                    scanner.match(ATTR_NAME_CHARS);
                    whitespace = scanner.skipWhitespace() >= 1;
                    if (scanner.consume('=')) {
                        scanner.skipWhitespace();
                        char quote = scanner.peek();
                        if (quote == '\'') {
                            scanner.advance();
                            if (scanner.find('\'') < 0) {
                                break openTag;
                            }
                            scanner.advance();
                        } else if (quote != '"') {
                            // Unquoted value: at least one character before an invalid one, failing at end of input
                            int valueLength = 0;
                            while (true) {
                                char valueChar = scanner.peek();
                                if (valueChar == '\0') {
                                    valueLength = -1;
                                    break;
                                }
                                if (((BitSet) UNQUOTED_VALUE_INVALID.bits).get(valueChar)) {
                                    break;
                                }
                                valueLength++;
                                scanner.advance();
                            }
                            if (valueLength <= 0) {
                                break openTag;
                            }
                        } else {
                            scanner.advance();
                            if (scanner.find('"') < 0) {
                                break openTag;
                            }
                            scanner.advance();
                        }
                        whitespace = scanner.skipWhitespace() >= 1;
                    }
                }
                scanner.consume('/');
                matched = scanner.consume('>');
            }
            if (matched) {
                return createHtmlTag(start, scanner);
            }
        } else if (c == '/') {
            // Closing tag
            scanner.advance();
            boolean matched = false;
            if (scanner.match(TAG_NAME_START) >= 1) {
                scanner.match(TAG_NAME_CHARS);
                scanner.skipWhitespace();
                matched = scanner.consume('>');
            }
            if (matched) {
                return createHtmlTag(start, scanner);
            }
        } else {
            if (c == '?') {
                // Processing instruction
                scanner.advance();
                boolean matched = true;
                do {
                    if (scanner.find('?') <= 0) {
                        matched = false;
                        break;
                    }
                    scanner.advance();
                } while (!scanner.consume('>'));
                if (matched) {
                    return createHtmlTag(start, scanner);
                }
                return null;
            }
            if (c == '!') {
                scanner.advance();
                char next = scanner.peek();
                if (next == '-') {
                    // Comment
                    scanner.advance();
                    boolean matched = false;
                    if (scanner.consume('-') && !scanner.consume('>') && !scanner.consumeText("->")) {
                        while (scanner.find('-') >= 0) {
                            if (scanner.consumeText("--")) {
                                matched = scanner.consume('>');
                                break;
                            }
                            scanner.advance();
                        }
                    }
                    if (matched) {
                        return createHtmlTag(start, scanner);
                    }
                } else if (next == '[') {
                    // CDATA section
                    scanner.advance();
                    boolean matched = false;
                    if (scanner.consumeText("CDATA[")) {
                        while (scanner.find(']') >= 0) {
                            if (scanner.consumeText("]]>")) {
                                matched = true;
                                break;
                            }
                            scanner.advance();
                        }
                    }
                    if (matched) {
                        return createHtmlTag(start, scanner);
                    }
                } else if (((BitSet) ASCII_ALPHA.bits).get(next)) {
                    // Declaration
                    scanner.match(ASCII_ALPHA);
                    if (scanner.skipWhitespace() > 0 && scanner.find('>') >= 0) {
                        scanner.advance();
                        return createHtmlTag(start, scanner);
                    }
                }
            }
        }
        return null;
    }
}
