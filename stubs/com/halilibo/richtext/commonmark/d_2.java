// Not a library: the minifier's name d_2 for compose-richtext's commonmark MarkdownKt; a is the
// composable RichTextScope.Markdown(content, markdownParseOptions), called with the composer and the
// changed mask; a null options argument takes the default (MarkdownParseOptions.Default), as the
// composable's default mask says.
package com.halilibo.richtext.commonmark;

import androidx.compose.runtime.Composer;
import com.halilibo.richtext.ui.RichTextScope;

public final class d_2 {
    private d_2() {
    }

    /** RichTextScope.Markdown(content, markdownParseOptions) */
    public static void a(RichTextScope scope, String content, MarkdownParseOptions options, Composer composer, int changed) {
        MarkdownKt.Markdown(scope, content, options, composer, changed, options == null ? 2 : 0);
    }
}
