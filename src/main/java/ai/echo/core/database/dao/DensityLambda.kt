package ai.echo.core.database.dao

import ai.echo.app.navigation.NavActions
import ai.echo.feature.ancestryanalyzer.DisposableEffectHandle
import ai.echo.feature.imagegenerator.ImageGeneratorViewModel
import androidx.collection.ArrayMap
import androidx.compose.ui.graphics.s
import androidx.compose.ui.node.f0_2
import app.chat.model.Attachment
import chat.Identifiable
import codec.JsonCodec
import com.elvalia.acquisitionlib.SerialDescriptorFactory
import descriptors.ContextualKind
import descriptors.Descriptor
import descriptors.DescriptorBuilder
import descriptors.DescriptorImpl
import dimens.DimensionConverter
import entity.ChatbotEntity
import functions.BlockFunction
import functions.NullaryFunction
import functions.UnaryFunction
import json.JsonNode
import json.SelectorLambda
import jsonformat.JsonFormat
import kotlin.collections.d0_2
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import lists.ListAccess
import okhttp3.k0_2
import reflection.TypeProjection
import results.UnitResult
import screenevents.ScreenEventHandler
import screens.ScreenEvent
import screens.ScreenSnapshot
import serialization.Deserializer
import serialization.PolymorphicTypeSerializer
import serializers.GeneratedDescriptor
import serializers.ObjectTypeSerializer
import serializers.StringTypeSerializer
import serializers.TripleTypeSerializer
import tracking.Loggers
import tracking.ScreenHistory
import tracking.TrackingConfig
import tracking.TrackingState

/**
 * One function object serves many callbacks, picked by id; self must have the type that branch
 * casts it to, or invoking throws ClassCastException.
 */
class DensityLambda(
    val id: Int,
    val self: Any?,
) : UnaryFunction {
    override fun invoke(p1: Any?): Any? {
        val unit = UnitResult.INSTANCE
        val owner = self
        when (id) {
            0 -> {
                // ConversationDao2.loadChatbots uses this branch to load each batch of a large key
                // map.
                val map = p1 as ArrayMap<String, ChatbotEntity?>
                val conversationDao = owner as ConversationDao2
                conversationDao.loadChatbots(map)
                return unit
            }
            1 -> {
                val map = p1 as ArrayMap<String, Any?>
                val messageDao = owner as MessageDaoImpl
                messageDao.loadRelations(map)
                return unit
            }
            2 -> {
                val converter = owner as DimensionConverter
                return converter.convert(56)
            }
            3 -> {
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.c_2
                val layoutNodeDrawScope = drawScope as f0_2
                layoutNodeDrawScope.b()
                androidx.compose.ui.graphics.drawscope.e_2.q0(layoutNodeDrawScope, owner as s, 0L, 0L, 0.0f, null, 62)
                return unit
            }
            4 -> {
                val focusTarget = (owner as androidx.compose.ui.focus.f_2) as androidx.compose.ui.focus.h_2
                focusTarget.b()
                return unit
            }
            5 -> {
                val viewModel = owner as ImageGeneratorViewModel
                val handle = DisposableEffectHandle(2, viewModel)
                return handle
            }
            6 -> {
                val attachment: Identifiable = p1 as Attachment
                val id = attachment.id
                val onNavToDetail = owner as NavActions
                onNavToDetail.invoke(id)
                return unit
            }
            7 -> {
                val descriptorBuilder = p1 as DescriptorBuilder
                io.ktor.http.cio.e_2.A(String.Companion)
                // Elements get indices in the order added, so "type" is 0 and "value" is 1.
                DescriptorBuilder.addElement(descriptorBuilder, "type", StringTypeSerializer.descriptor)
                val polymorphic = owner as PolymorphicTypeSerializer
                DescriptorBuilder.addElement(
                    descriptorBuilder,
                    "value",
                    SerialDescriptorFactory.build(
                        "kotlinx.serialization.Polymorphic<" + polymorphic.baseClass.simpleName + ">",
                        ContextualKind.INSTANCE,
                        arrayOf<Descriptor>()
                    )
                )
                descriptorBuilder.annotations = polymorphic.annotations
                return unit
            }
            8 -> {
                val diskCache = owner as coil3.disk.d_2
                diskCache.x = true
                return unit
            }
            9 -> {
                val layoutNodeDrawScope = owner as f0_2
                layoutNodeDrawScope.b()
                return unit
            }
            10 -> {
                val index = p1 as Int
                val descriptor = owner as DescriptorImpl
                // Renders "name: serialName" for one element; an index outside the element list
                // throws.
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName()
            }
            11 -> {
                val descriptorBuilder = p1 as DescriptorBuilder
                descriptorBuilder.annotations = (owner as ObjectTypeSerializer).annotations
                return unit
            }
            12 -> {
                val index = p1 as Int
                val descriptor = owner as GeneratedDescriptor
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptor(index).serialName()
            }
            13 -> {
                val descriptorBuilder = p1 as DescriptorBuilder
                val triple = owner as TripleTypeSerializer
                // This order fixes element indices: first is 0, second is 1, third is 2.
                DescriptorBuilder.addElement(descriptorBuilder, "first", triple.firstSerializer.descriptor())
                DescriptorBuilder.addElement(descriptorBuilder, "second", triple.secondSerializer.descriptor())
                DescriptorBuilder.addElement(descriptorBuilder, "third", triple.thirdSerializer.descriptor())
                return unit
            }
            14 -> {
                val client = p1 as io.ktor.client.b_2
                // The config must already be registered under the plugin key, or the !! throws.
                // The plugin is prepared, installed on the client, then stored in the attributes,
                // in that order.
                val attributes = client.u.a(io.ktor.client.plugins.s.a, SelectorLambda(6)) as io.ktor.util.f_2
                val configs = client.w.b
                val plugin = owner as io.ktor.client.plugins.r_2
                val config = configs[plugin.key]!!
                val prepared = plugin.h(config as UnaryFunction)
                plugin.b(prepared, client)
                attributes.f(plugin.key, prepared)
                return unit
            }
            15 -> {
                val engine = owner as io.ktor.client.engine.okhttp.c_2
                engine.close()
                return unit
            }
            16 -> {
                // A null owner is allowed and is simply not closed.
                val responseBody = owner as k0_2?
                responseBody?.close()
                return unit
            }
            17 -> {
                val builder = p1 as io.ktor.client.plugins.observer.e_2
                val block = owner as BlockFunction
                builder.a = block
                return unit
            }
            18 -> {
                // A null cause leaves the channel untouched.
                val cause = p1 as Throwable?
                if (cause != null) {
                    val channel = owner as io.ktor.utils.io.h_2
                    if (!channel.l()) {
                        channel.c(cause)
                    }
                }
                return unit
            }
            19 -> {
                val callback = owner as io.ktor.client.plugins.k_2
                callback.invoke()
                return unit
            }
            20 -> {
                val main = owner as NullaryFunction
                return main.invoke()
            }
            21 -> {
                // A collection that contains itself prints "(this Collection)" instead of calling
                // its own toString, which would recurse without end.
                return if (p1 === owner as kotlin.collections.AbstractCollection<*>) "(this Collection)" else p1.toString()
            }
            22 -> {
                val entry = p1 as Map.Entry<*, *>
                val map = owner as kotlin.collections.AbstractMap<*, *>
                val sb = StringBuilder()
                val key = entry.key
                // A map stored inside itself prints as "(this Map)"; for example, a key that is
                // the map with value 1 gives "(this Map)=1".
                val withKey = sb.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return withKey.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            23 -> {
                return TypeReference.a(owner as TypeReference, p1 as TypeProjection)
            }
            24 -> {
                val index = p1 as Int
                return (owner as kotlin.text.k_2).f(index)
            }
            25 -> {
                val node = p1 as JsonNode
                val writer = owner as kotlinx.serialization.json.internal.s
                writer.L(node, d0_2.P(writer.a) as String)
                return unit
            }
            26 -> {
                val item = p1 as JsonNode
                (owner as Ref.ObjectRef<JsonNode>).element = item
                return unit
            }
            27 -> {
                // A null string gives null without decoding; a decoding failure propagates to the
                // caller.
                val string = p1 as String?
                return string?.let {
                    JsonFormat.Default.decodeFromString((owner as JsonCodec).deserializer as Deserializer, it)
                }
            }
            28 -> {
                // Type 10, or tracking switched off, marks the event handled outright. Otherwise a
                // null snapshot changes nothing. Types 0, 1 and 6 take flags.allowsBasic(). Types
                // 2 to 5 need their own flag, type 11 is always handled, and any other type keeps
                // its handled value. This branch always returns null.
                val snapshot = p1 as ScreenSnapshot?
                val handler = owner as ScreenEventHandler
                (handler.config as TrackingConfig).javaClass
                if (snapshot != null) {
                    Loggers.get("compose")!!.javaClass
                }
                val tag = TrackingState.tag
                val event = handler.event as ScreenEvent
                val type = event.type
                if (type != 10 && TrackingState.enabled) {
                    if (snapshot != null) {
                        event.snapshot = snapshot
                        val flags = snapshot.flags
                        if (type != 0 && type != 1 && type != 6) {
                            if (type == 4 || type == 5 || type == 2 || type == 3 || type == 11) {
                                event.snapshot = snapshot
                                if (type == 2 && flags.allowsType2) {
                                    event.handled = true
                                } else if (type == 3 && flags.allowsType3) {
                                    event.handled = true
                                } else if (type == 4 && flags.allowsType4) {
                                    event.handled = true
                                } else if (type == 5 && flags.allowsType5) {
                                    event.handled = true
                                } else if (type == 11) {
                                    event.handled = true
                                }
                            }
                        } else {
                            event.handled = flags.allowsBasic()
                        }
                        val currentType = event.type
                        if (currentType == 4 || currentType == 5 || currentType == 2 || currentType == 3) {
                            val history = handler.history as ScreenHistory
                            val events = history.events
                            // More than one event must exist before an earlier entry is read from
                            // the history.
                            if (events != null && events.size > 1) {
                                // An event of type 11 just before the current one takes over its result
                                val previous = ListAccess.getAt(2, history.events) as ScreenEvent
                                if (previous.type == 11) {
                                    previous.snapshot = null
                                    previous.handled = event.handled
                                }
                            }
                        }
                        event.toString()
                        // Any Exception thrown while logging is swallowed, so the handled state
                        // set above always stands.
                        try {
                            val logger = Loggers.get("screenAction")
                            val loggedType = event.type
                            when (loggedType) {
                                0, 1, 2, 3, 4, 5, 6, 10, 11, 12 -> {}
                                else -> {
                                    loggedType.toString()
                                }
                            }
                            event.snapshot!!.javaClass
                            event.snapshot!!.javaClass
                            logger!!.javaClass
                        } catch (unused: Exception) {
                        }
                    }
                } else {
                    event.handled = true
                }
                return null
            }
            else -> {
                // Every id not matched above appends the string to the owner list.
                val string = p1 as String
                (owner as ArrayList<String>).add(string)
                return unit
            }
        }
    }
}
