/*
 * Describes a serializable class from the data that a ClassSerialDescriptorBuilder collected. Init
 * copies element names, descriptors, annotations and optionality into parallel arrays and builds a
 * name-to-index map, so every later lookup is a plain array or map read. The file-level
 * suppression lets it use kotlinx.serialization internals such as CachedNames and compactArray.
 * Its toString lists each element as name: descriptor name, for example User(id: kotlin.Int, name:
 * kotlin.String).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.CachedNames
import kotlinx.serialization.internal.compactArray

// 序列化描述符实现类
@OptIn(ExperimentalSerializationApi::class)
class PluginGeneratedSerialDescriptor(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: ClassSerialDescriptorBuilder,
) : SerialDescriptor, CachedNames {

    /**
     * 此描述符的注解
     */
    override val annotations: List<Annotation>

    /**
     * 获取指定索引处元素的名称。
     */
    override fun getElementName(index: Int): String =
        elementNames[index]

    /**
     * 获取指定名称对应的元素的索引。
     * 这是用于索引此描述符中元素的反向方法，未知名称返回 -3。
     */
    override fun getElementIndex(name: String): Int =
        indices[name] ?: -3

    /**
     * 存储序列化字段的顺序。
     */
    private val elementNames: Array<String>

    /**
     * 存储了序列化字段的 set
     */
    private val elementNameSet: HashSet<String>

    /**
     * 存储元素的描述符数组。
     */
    private val elementDescriptors: Array<SerialDescriptor>

    /**
     * 各元素的注解。
     */
    private val elementAnnotations: Array<List<Annotation>>

    /**
     * 存储各元素是否可选。
     */
    private val elementOptional: BooleanArray

    /**
     * 元素名称到索引的映射。
     */
    private val indices: Map<String, Int>

    /**
     * 存储类型参数的描述符。
     */
    private val typeParameterDescriptors: Array<SerialDescriptor>

    /**
     * 延迟计算的哈希码。
     */
    private val hashCodeValue: Int by lazy { computeHashCode() }

    /**
     * Backs CachedNames with the set of element names that init copies from the builder.
     */
    override val serialNames: Set<String> get() = elementNameSet

    init {
        annotations = builder.annotations
        elementNameSet = builder.elementNames.toHashSet()
        // The order of builder.elementNames fixes every element index; the descriptor, annotation and
        // optional arrays are read at those same indices.
        elementNames = builder.elementNames.toTypedArray()
        elementDescriptors = builder.elementDescriptors.compactArray()
        elementAnnotations = builder.elementAnnotations.toTypedArray()
        elementOptional = builder.elementOptionality.toBooleanArray()
        // Maps each name to its position, so [id, name] gives {id=0, name=1}. If a name repeats,
        // the later index wins.
        indices = elementNames.withIndex().map { it.value to it.index }.toMap()
        // This array is read only by equals, where type arguments must match element by element.
        typeParameterDescriptors = typeParameters.compactArray()
    }


    /**
     * 定义计算哈希码的方法。
     */
    private fun computeHashCode(): Int {
        // 哈希码基于序列名称和种类计算
        var result = serialName.hashCode()
        // Only the serial name and kind feed the hash, so descriptors that differ only in their
        // elements share a hash. The value is computed once, on the first hashCode call.
        result = 31 * result + kind.hashCode()
        return result
    }


    // 获取指定索引处元素的描述符。
    override fun getElementDescriptor(index: Int): SerialDescriptor =
        elementDescriptors[index]

    /**
     * 获取与元素关联的注释列表。
     */
    override fun getElementAnnotations(index: Int): List<Annotation> =
        elementAnnotations[index]


    /**
     * 返回此描述符的哈希码。
     */
    override fun hashCode(): Int = hashCodeValue

    /**
     * 获取指定索引处元素是否为可选元素。
     */
    override fun isElementOptional(index: Int): Boolean {
        // An index outside the array's bounds throws ArrayIndexOutOfBoundsException, as it does in
        // the other index lookups.
        return elementOptional[index]
    }

    /**
     * 比较两个实例的相等性。
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PluginGeneratedSerialDescriptor) return false
        if (serialName != other.serialName) return false
        // Type parameters are compared by content, so descriptors for the same generic class with
        // different type arguments are unequal.
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        // Elements are compared only by their descriptors' serial name and kind, not by element
        // names, annotations or optionality.
        for (i in 0 until elementsCount) {
            if (getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName) return false
            if (getElementDescriptor(i).kind != other.getElementDescriptor(i).kind) return false
        }
        return true
    }

    /**
     * 返回此实例的字符串表示形式。
     */
    override fun toString(): String = (0 until elementsCount)
        .joinToString(", ", "$serialName(", ")") { i -> "${getElementName(i)}: ${getElementDescriptor(i).serialName}" }
}
