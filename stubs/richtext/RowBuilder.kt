// Not a library: the decompiler's name RowBuilder for compose-richtext's RichTextTableCellScope, the
// receiver of a table row's builder (its cell { } adds one cell).
package richtext

typealias RowBuilder = com.halilibo.richtext.ui.RichTextTableCellScope
