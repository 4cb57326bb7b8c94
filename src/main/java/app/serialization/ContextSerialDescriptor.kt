/*
 * Wraps a plugin-generated descriptor and tags it with a class. The serial name gains the class's
 * simple name, while kind, element names, indices, descriptors, annotations and optionality are
 * all forwarded to the wrapped descriptor. Nullability and inline status are fixed to false.
 */
package app.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlin.reflect.KClass

// 上下文描述符实现类
@OptIn(ExperimentalSerializationApi::class)
class ContextSerialDescriptor(
    private val original: PluginGeneratedSerialDescriptor,
    private val kClass: KClass<*>,
) : SerialDescriptor {

    /**
     * For an original named User and a kClass Admin this gives "User<Admin>". An anonymous class
     * has no simple name, which gives "User<null>".
     */
    override val serialName = "${original.serialName}<${kClass.simpleName}>"

    /**
     * 获取指定名称对应的元素的索引。
     */
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)

    /**
     * 获取描述符的种类。
     */
    override val kind: SerialKind get() = original.kind

    /**
     * 获取元素的数量。
     */
    override val elementsCount: Int get() = original.elementsCount

    /**
     * 获取指定索引处元素的名称。
     */
    override fun getElementName(index: Int): String {
        return original.getElementName(index)
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return original.getElementDescriptor(index)
    }

    /**
     * Two distinct classes wrapped around the same original therefore stay unequal.
     */
    override fun equals(other: Any?): Boolean =
        other is ContextSerialDescriptor && original == other.original && other.kClass == kClass

    override val isNullable: Boolean
        get() = false

    override val annotations: List<Annotation>
        get() = original.annotations

    override fun getElementAnnotations(index: Int): List<Annotation> = original
        .getElementAnnotations(index)

    /**
     * Mixes in the derived serial name, which already contains both the original's name and the
     * class's simple name.
     */
    override fun hashCode(): Int = kClass.hashCode() * 31 + serialName.hashCode()

    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)

    override val isInline: Boolean
        get() = false

    override fun toString(): String = "ContextDescriptor(kClass: $kClass, original: $original)"
}
