/*
 * Recognizes an HTML character reference starting at the scanner's '&'. The named form is a
 * letter, then letters or digits, then ';'. The numeric form is '#' with either 'x' or 'X' and one
 * to six hex digits, or one to seven decimal digits, then ';'. On a match, the consumed source is
 * decoded by EntityDecoder into a Text node; otherwise parse returns null.
 */
package markdown.inline;

import org.commonmark.parser.beta.Position;

import com.google.android.material.internal.g0_2;

import java.util.BitSet;

import html.EntityDecoder;

import app.integration.TaggedAdapter;

import node.Text;

import parser.InlineParserState;

import app.session.Recorder;

public final class EntityParser implements InlineParser {
    public static final Recorder HEX_DIGITS;
    public static final Recorder DECIMAL_DIGITS;
    public static final Recorder ALPHA;
    public static final Recorder ALPHANUMERIC;

    static {
        g0_2 hexBuilder = Recorder.builder();
        hexBuilder.w('0', '9');
        hexBuilder.w('A', 'F');
        hexBuilder.w('a', 'f');
        HEX_DIGITS = new Recorder(hexBuilder);
        g0_2 decimalBuilder = Recorder.builder();
        decimalBuilder.w('0', '9');
        DECIMAL_DIGITS = new Recorder(decimalBuilder);
        g0_2 alphaBuilder = Recorder.builder();
        alphaBuilder.w('A', 'Z');
        alphaBuilder.w('a', 'z');
        ALPHA = new Recorder(alphaBuilder);
        // ALPHANUMERIC starts from the ALPHA builder, so it extends the letter set with the digit
        // range instead of being rebuilt.
        g0_2 alphanumericBuilder = ALPHA.toBuilder();
        alphanumericBuilder.w('0', '9');
        ALPHANUMERIC = new Recorder(alphanumericBuilder);
    }

    public static TaggedAdapter createEntity(Position start, CancelledState scanner) {
        // The source runs from the '&' through the closing ';'.
        String source = scanner.getSource(start, scanner.position()).j();
        Text text = new Text(EntityDecoder.decode(source));
        Position end = scanner.position();
        return new TaggedAdapter(22, text, end);
    }

    @Override
    public final TaggedAdapter parse(InlineParserState inlineParserState) {
        CancelledState scanner = inlineParserState.scanner;
        Position start = scanner.position();
        scanner.advance();
        char c = scanner.peek();
        if (c != '#') {
            BitSet bitSet = (BitSet) ALPHA.bits;
            // Only the first character has to be a letter; the match below consumes that letter
            // together with the letters and digits after it.
            if (bitSet.get(c)) {
                Recorder recorder = ALPHANUMERIC;
                scanner.match(recorder);
                if (scanner.consume(';')) {
                    return createEntity(start, scanner);
                }
            }
        } else {
            scanner.advance();
            if (scanner.consume('x') || scanner.consume('X')) {
                Recorder recorder2 = HEX_DIGITS;
                int hexLength = scanner.match(recorder2);
                // For example, "&#x1F600;" has five hex digits and matches, while seven hex digits
                // fail.
                if (1 <= hexLength && hexLength < 7 && scanner.consume(';')) {
                    return createEntity(start, scanner);
                }
            } else {
                Recorder recorder3 = DECIMAL_DIGITS;
                int decimalLength = scanner.match(recorder3);
                // "&#12345678;" has eight digits and fails the length check.
                if (1 <= decimalLength && decimalLength < 8 && scanner.consume(';')) {
                    return createEntity(start, scanner);
                }
            }
        }
        // Null means no reference matched here, and the scanner is left wherever matching stopped.
        return null;
    }
}
