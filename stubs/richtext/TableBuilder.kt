// Not a library: the decompiler's name TableBuilder for compose-richtext's RichTextTableRowScope, the
// receiver of a table's body builder (its row { } adds one row).
package richtext

typealias TableBuilder = com.halilibo.richtext.ui.RichTextTableRowScope
