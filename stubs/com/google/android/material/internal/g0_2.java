// Not a library: the minifier's name g0_2 for the app's copy of commonmark's AsciiMatcher.Builder,
// the builder of the ASCII character sets that the inline parsers match (app.session.Recorder is the
// matcher: Recorder.builder() / toBuilder() give a g0_2, new Recorder(builder) takes its set a).
// s is c(char), w is range(from, to).
package com.google.android.material.internal;

import java.util.BitSet;

public final class g0_2 {
    /** The characters added so far. */
    public final BitSet a;

    public g0_2(BitSet set) {
        this.a = set;
    }

    /** c(char): adds one ASCII character */
    public g0_2 s(char c) {
        if (c > 127) {
            throw new IllegalArgumentException("Can only match ASCII characters");
        }
        a.set(c);
        return this;
    }

    /** range(from, toInclusive): adds every character from [from] to [toInclusive] */
    public g0_2 w(char from, char toInclusive) {
        for (char c = from; c <= toInclusive; c++) {
            s(c);
        }
        return this;
    }
}
