/*
 * Draws one markdown table cell by handing its AST node straight to MarkdownRichText, with no
 * styling of its own; the file-wide suppression lets the code use library members that are not
 * public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coil

import androidx.compose.runtime.Composable
import com.halilibo.richtext.markdown.MarkdownRichText
import com.halilibo.richtext.markdown.node.AstNode
import com.halilibo.richtext.ui.RichTextScope

/**
 * One cell of a markdown table: the cell's inline content (text, emphasis, code, links) drawn as
 * rich text. The Table around it gives head cells their header style, so [isHeader] only says which
 * row the cell came from.
 */
@Composable
fun RichTextScope.TableCell(cellNode: AstNode, isHeader: Boolean) {
    MarkdownRichText(cellNode)
}
