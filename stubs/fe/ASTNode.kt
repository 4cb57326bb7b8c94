// Not a library: the decompiler's name ASTNode in package fe (compose-richtext's markdown node package
// under its minified name) for richtext-markdown's AstNode, the node of the parsed markdown tree.
package fe

typealias ASTNode = com.halilibo.richtext.markdown.node.AstNode
