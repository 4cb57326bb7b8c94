/*
 * Names, as KClass values, the richtext AST class that marks each part of a markdown table. Head
 * and body rows are both AstTableRow, and all cells are AstTableCell, so the six values hold only
 * four distinct classes.
 */
package app.coil

import com.halilibo.richtext.markdown.node.AstTableBody
import com.halilibo.richtext.markdown.node.AstTableCell
import com.halilibo.richtext.markdown.node.AstTableHeader
import com.halilibo.richtext.markdown.node.AstTableRow

/**
 * The node types of a markdown table's parts, as [TableContentBuilder] picks them among a node's
 * children: a table holds one head and one body, the head one row of head cells, the body rows of
 * body cells. Head and body rows (and cells) are the same node type; the parent tells them apart.
 */
object TableElementType {
    val TABLE_HEAD = AstTableHeader::class
    val HEAD_ROW = AstTableRow::class
    val HEAD_CELL = AstTableCell::class
    val TABLE_BODY = AstTableBody::class
    val BODY_ROW = AstTableRow::class
    val BODY_CELL = AstTableCell::class
}
