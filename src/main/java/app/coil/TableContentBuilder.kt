/*
 * Fills Markdown table rows from an AST node, acting as the callback handed to row and table
 * builders. Mode 0 turns the head row's cells into header cells. Mode 1 walks the body rows and
 * passes each one to a new instance in mode 2, which emits that row's body cells.
 */
package app.coil

import com.halilibo.richtext.markdown.node.AstNode
import richtext.RowBuilder
import richtext.TableBuilder
import nc.childrenOfType

/**
 * 表格内容构建器
 * 按 mode 构建表头行(0)、表体(1)或表体中的单行(其他)
 */
class TableContentBuilder(private val node: AstNode, private val mode: Int) : (Any?) -> Unit {
    /**
     * 处理表格内容
     */
    override fun invoke(builder: Any?) {
        // The builder's runtime type must match the mode: RowBuilder for 0 and any other value,
        // TableBuilder for 1. Otherwise the cast throws ClassCastException.
        when (mode) {
            0 -> {
                val row = builder as RowBuilder
                // Only the first head and the first head row are read, and if either is missing no
                // cells are added.
                val head = node.childrenOfType(TableElementType.TABLE_HEAD).firstOrNull()
                if (head != null) {
                    val headRow = head.childrenOfType(TableElementType.HEAD_ROW).firstOrNull()
                    if (headRow != null) {
                        for (cellNode in headRow.childrenOfType(TableElementType.HEAD_CELL)) {
                            row.cell { TableCell(cellNode, isHeader = true) }
                        }
                    }
                }
            }
            1 -> {
                val table = builder as TableBuilder
                val body = node.childrenOfType(TableElementType.TABLE_BODY).firstOrNull()
                if (body != null) {
                    for (rowNode in body.childrenOfType(TableElementType.BODY_ROW)) {
                        table.row(TableContentBuilder(rowNode, 2))
                    }
                }
            }
            else -> {
                val row = builder as RowBuilder
                for (cellNode in node.childrenOfType(TableElementType.BODY_CELL)) {
                    row.cell { TableCell(cellNode, isHeader = false) }
                }
            }
        }
    }
}
