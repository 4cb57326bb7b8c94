// Not a library: the minifier's name h0_2 for compose-richtext's RichTextScope (package ge is
// richtext-ui under its minified name), the receiver of RichText's content and of Markdown.
package ge

typealias h0_2 = com.halilibo.richtext.ui.RichTextScope
