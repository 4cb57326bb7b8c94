// Not a library: the decompiler's childrenOfType(type) in package nc (compose-richtext's markdown
// traversal utilities under a minified name) for richtext-markdown's inline, reified
// AstNode.filterChildrenType<T>(): the direct children, first to last, whose node type is of the
// given class.
@file:JvmName("AstNodeMembers")

package nc

import com.halilibo.richtext.markdown.node.AstNode
import com.halilibo.richtext.markdown.node.AstNodeType
import kotlin.reflect.KClass

/** filterChildrenType<T>() */
fun AstNode.childrenOfType(type: KClass<out AstNodeType>): Sequence<AstNode> =
    generateSequence(links.firstChild) { it.links.next }.filter { type.isInstance(it.type) }
