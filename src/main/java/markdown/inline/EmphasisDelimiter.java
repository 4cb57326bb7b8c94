/*
 * Delimiter processor for one emphasis character that pairs an opening run with a closing run and
 * wraps the nodes between them. process returns how many characters each run gives up: 0 for no
 * match, 1 for an Emphasis node, or 2 for a StrongEmphasis node when both runs still hold at least
 * two characters. The new node takes the in-between siblings as children. It gets source spans
 * from the used delimiters and from the children, in order, and is inserted right after the last
 * opener character.
 */
package markdown.inline;

import androidx.compose.animation.core.i1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import delimiter.DelimiterProcessor;

import node.Emphasis;
import node.Node;
import node.NodesBetween;
import node.StrongEmphasis;
import node.Text;

import parser.DelimiterRun;

public final class EmphasisDelimiter implements DelimiterProcessor {
    public final char delimiter;

    public EmphasisDelimiter(char delimiter) {
        this.delimiter = delimiter;
    }

    @Override
    public final char getClosingDelimiterChar() {
        return this.delimiter;
    }

    @Override
    public final char getDelimiterChar() {
        return this.delimiter;
    }

    @Override
    public final int getMinimumRunLength() {
        // Runs of a single character qualify, which plain emphasis needs.
        return 1;
    }

    @Override
    public final int process(DelimiterRun openingRun, DelimiterRun closingRun) {
        Node node;
        i1_2 spans;
        // Runs that may both open and close don't match when their lengths add up to a multiple of three
        if ((openingRun.canClose || closingRun.canOpen) && closingRun.originalLength % 3 != 0 && (openingRun.originalLength + closingRun.originalLength) % 3 == 0) {
            // For example, an opener of length 1 that can also close, followed by a closer of
            // length 2, sums to 3, so the two runs don't pair.
            return 0;
        }
        ArrayList openers = openingRun.characters;
        // Falls back to single emphasis when either run has fewer than two characters left.
        if (openers.size() < 2 || closingRun.characters.size() < 2) {
            String valueOf = String.valueOf(this.delimiter);
            Emphasis emphasis = new Emphasis();
            emphasis.delimiter = valueOf;
            node = emphasis;
            spans = new i1_2();
            spans.b((List) openingRun.getOpeners(1));
            Node lastOpener = (Text) openers.get(openers.size() - 1);
            // Visits the siblings strictly between the last opener character and the first closer
            // character, appending each one to the new node.
            NodesBetween it = new NodesBetween(lastOpener.next, (Text) closingRun.characters.get(0));
            while (it.hasNext()) {
                Node child = (Node) it.next();
                node.appendChild(child);
                spans.a(child.getSourceSpans());
            }
            spans.b((List) closingRun.getClosers(1));
            List list = spans.a;
            if (list == null) {
                list = Collections.EMPTY_LIST;
            }
            // An empty list is used when no spans were gathered.
            node.setSourceSpans(list);
            lastOpener.insertAfter(node);
            return 1;
        }
        String valueOf2 = String.valueOf(this.delimiter);
        char c = this.delimiter;
        StrongEmphasis strongEmphasis = new StrongEmphasis();
        // The character is doubled, so '*' gives the delimiter "**".
        String str = valueOf2 + c;
        strongEmphasis.delimiter = str;
        node = strongEmphasis;
        spans = new i1_2();
        spans.b((List) openingRun.getOpeners(2));
        Node lastOpener2 = (Text) openers.get(openers.size() - 1);
        NodesBetween it2 = new NodesBetween(lastOpener2.next, (Text) closingRun.characters.get(0));
        while (it2.hasNext()) {
            Node child2 = (Node) it2.next();
            node.appendChild(child2);
            spans.a(child2.getSourceSpans());
        }
        spans.b((List) closingRun.getClosers(2));
        List list2 = spans.a;
        if (list2 == null) {
            list2 = Collections.EMPTY_LIST;
        }
        node.setSourceSpans(list2);
        lastOpener2.insertAfter(node);
        return 2;
    }
}
