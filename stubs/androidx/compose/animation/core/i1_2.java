// Not a library: the minifier's name i1_2 for a class that the minifier merged from unrelated classes
// with a no-argument constructor, told apart by a class id: commonmark's SourceSpans (built by the
// decompiled Java as new i1_2()) and Compose's PathBuilder (built by the decompiled Kotlin as
// i1_2(2); see i1_2.kt). This class IS a SourceSpans; its members are SourceSpans' under their
// minified names: b(nodes) addAllFrom, a(spans) addAll, and the field a, the spans gathered so far.
package androidx.compose.animation.core;

import java.util.List;

import org.commonmark.node.SourceSpan;
import org.commonmark.node.SourceSpans;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class i1_2 extends SourceSpans {
    /** SourceSpans.sourceSpans: the spans gathered so far (SourceSpans.getSourceSpans()). */
    public List<SourceSpan> a;

    public i1_2() {
    }

    /** SourceSpans.addAllFrom(nodes): adds the source spans of each node. */
    public void b(List nodes) {
        addAllFrom(nodes);
        a = getSourceSpans();
    }

    /** SourceSpans.addAll(spans) */
    public void a(List spans) {
        addAll(spans);
        a = getSourceSpans();
    }
}
