// Not a library: the minifier's name l_2 for a class into which R8 merged Compose text top-level members:
// TextRange(start, end) of TextRange.kt, and the TagHandler of Html.android.kt (AnnotatedString.fromHtml)
// that the decompiled fromHtml code passes to Html.fromHtml. That handler and its content handler are
// private to the library, so a_4 is their copy, line for line, setting the span i_2 for AnnotationSpan.
package androidx.compose.ui.text;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import java.util.ArrayList;
import java.util.List;
import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public final class l_2 {
    /** Html.android.kt's TagHandler: swaps in the annotation content handler at the leading replacement tag. */
    public static final Html.TagHandler a_4 = new TagHandler();

    private l_2() {
    }

    /** TextRange(start, end), packed: start in the high 32 bits, end in the low 32 bits. */
    public static long b(int start, int end) {
        return TextRangeKt.TextRange(start, end);
    }

    private static final class TagHandler implements Html.TagHandler {
        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if (xmlReader == null || output == null) {
                return;
            }
            if (opening && "ContentHandlerReplacementTag".equals(tag)) {
                ContentHandler currentContentHandler = xmlReader.getContentHandler();
                xmlReader.setContentHandler(new AnnotationContentHandler(currentContentHandler, output));
            }
        }
    }

    /** Html.android.kt's AnnotationContentHandler: turns <annotation key="value"> into i_2 spans, passes the rest on. */
    private static final class AnnotationContentHandler implements ContentHandler {
        private final ContentHandler contentHandler;
        private final Editable output;

        AnnotationContentHandler(ContentHandler contentHandler, Editable output) {
            this.contentHandler = contentHandler;
            this.output = output;
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
            if ("annotation".equals(localName)) {
                if (atts != null) {
                    handleAnnotationStart(atts);
                }
            } else {
                contentHandler.startElement(uri, localName, qName, atts);
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            if ("annotation".equals(localName)) {
                handleAnnotationEnd();
            } else {
                contentHandler.endElement(uri, localName, qName);
            }
        }

        private void handleAnnotationStart(Attributes attributes) {
            for (int i = 0; i < attributes.getLength(); i++) {
                String key = attributes.getLocalName(i);
                if (key == null) {
                    key = "";
                }
                String value = attributes.getValue(i);
                if (value == null) {
                    value = "";
                }
                if (key.length() > 0 && value.length() > 0) {
                    int start = output.length();
                    output.setSpan(new i_2(key, value), start, start, Spanned.SPAN_MARK_MARK);
                }
            }
        }

        private void handleAnnotationEnd() {
            Object[] spans = output.getSpans(0, output.length(), i_2.class);
            List<Object> open = new ArrayList<>();
            for (Object span : spans) {
                if (output.getSpanFlags(span) == Spanned.SPAN_MARK_MARK) {
                    open.add(span);
                }
            }
            for (int i = 0; i < open.size(); i++) {
                Object annotation = open.get(i);
                int start = output.getSpanStart(annotation);
                int end = output.length();
                output.removeSpan(annotation);
                if (start != end) {
                    output.setSpan(annotation, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        @Override
        public void setDocumentLocator(Locator locator) {
            contentHandler.setDocumentLocator(locator);
        }

        @Override
        public void startDocument() throws SAXException {
            contentHandler.startDocument();
        }

        @Override
        public void endDocument() throws SAXException {
            contentHandler.endDocument();
        }

        @Override
        public void startPrefixMapping(String prefix, String uri) throws SAXException {
            contentHandler.startPrefixMapping(prefix, uri);
        }

        @Override
        public void endPrefixMapping(String prefix) throws SAXException {
            contentHandler.endPrefixMapping(prefix);
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            contentHandler.characters(ch, start, length);
        }

        @Override
        public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
            contentHandler.ignorableWhitespace(ch, start, length);
        }

        @Override
        public void processingInstruction(String target, String data) throws SAXException {
            contentHandler.processingInstruction(target, data);
        }

        @Override
        public void skippedEntity(String name) throws SAXException {
            contentHandler.skippedEntity(name);
        }
    }
}
