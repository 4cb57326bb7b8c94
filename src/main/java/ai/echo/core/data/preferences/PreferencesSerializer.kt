/*
 * Converts Preferences to and from a structure with snake_case keys, at indices 0 to 7. The
 * descriptor, serialize, deserialize and childSerializers all rely on that same index order.
 * Values still at their default are left out unless the format asks for defaults, and decoding
 * falls back to those defaults for any key that is missing. Dates and instants are written as
 * ISO-8601 text. The suppressions at the top let this file use kotlinx.serialization's internal
 * classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package ai.echo.core.data.preferences

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.UnknownFieldException
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.datetime.serializers.LocalDateIso8601Serializer

object PreferencesSerializer : GeneratedSerializer<Preferences> {

    /**
     * The serial name and the count of 8 must agree with the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ai.echo.core.data.preferences.Preferences",
        this,
        8,
    ).apply {
        // Each element's index is its position in these calls. Moving a line changes which key
        // each index in serialize and deserialize reads or writes. Because the elements are
        // optional, a decoder accepts input that lacks the key.
        addElement("onboarding_completed", isOptional = true)
        addElement("rating_completed", isOptional = true)
        addElement("initial_suggestions_completed", isOptional = true)
        addElement("chat_suggestions_completed", isOptional = true)
        addElement("image_generation_announcement_completed", isOptional = true)
        addElement("image_generation_performed", isOptional = true)
        // Elements 6 and 7 hold nullable values that are encoded through the kotlinx-datetime
        // ISO-8601 serializers.
        addElement("special_offer_display_date", isOptional = true)
        addElement("special_offer_end_instant", isOptional = true)
    }

    /**
     * With a format that skips defaults, Preferences(ratingCompleted = true) writes only
     * rating_completed, with the value true.
     */
    override fun serialize(encoder: Encoder, value: Preferences) {
        // Every element must be written between beginStructure and the matching endStructure.
        val output = encoder.beginStructure(descriptor)
        // Fields holding their default (false or null) are written only when the format asks for defaults.
        if (
            output.shouldEncodeElementDefault(descriptor, 0) ||
            value.onboardingCompleted
        ) {
            output.encodeBooleanElement(
                descriptor = descriptor,
                index = 0,
                value = value.onboardingCompleted,
            )
        }
        if (
            output.shouldEncodeElementDefault(descriptor, 1) ||
            value.ratingCompleted
        ) {
            output.encodeBooleanElement(
                descriptor = descriptor,
                index = 1,
                value = value.ratingCompleted,
            )
        }
        if (
            output.shouldEncodeElementDefault(descriptor, 2) ||
            value.initialSuggestionsCompleted
        ) {
            output.encodeBooleanElement(
                descriptor = descriptor,
                index = 2,
                value = value.initialSuggestionsCompleted,
            )
        }
        if (
            output.shouldEncodeElementDefault(descriptor, 3) ||
            value.chatSuggestionsCompleted
        ) {
            output.encodeBooleanElement(
                descriptor = descriptor,
                index = 3,
                value = value.chatSuggestionsCompleted,
            )
        }
        if (
            output.shouldEncodeElementDefault(descriptor, 4) ||
            value.imageGenerationAnnouncementCompleted
        ) {
            output.encodeBooleanElement(
                descriptor = descriptor,
                index = 4,
                value = value.imageGenerationAnnouncementCompleted,
            )
        }
        if (
            output.shouldEncodeElementDefault(descriptor, 5) ||
            value.imageGenerationPerformed
        ) {
            output.encodeBooleanElement(
                descriptor = descriptor,
                index = 5,
                value = value.imageGenerationPerformed,
            )
        }
        // A null date is skipped unless defaults are requested. In that case an explicit null is
        // written.
        if (
            output.shouldEncodeElementDefault(descriptor, 6) ||
            value.specialOfferDisplayDate != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 6,
                serializer = LocalDateIso8601Serializer,
                value = value.specialOfferDisplayDate,
            )
        }
        if (
            output.shouldEncodeElementDefault(descriptor, 7) ||
            value.specialOfferEndInstant != null
        ) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 7,
                serializer = InstantIso8601Serializer,
                value = value.specialOfferEndInstant,
            )
        }
        // Closes the structure. Without this call, the encoder never finishes the object.
        output.endStructure(descriptor)
    }

    /**
     * The entries follow descriptor index order. The last two are nullable because those fields
     * may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            BooleanSerializer,
            LocalDateIso8601Serializer.nullable,
            InstantIso8601Serializer.nullable,
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them and then builds one Preferences
     * from the collected values.
     */
    override fun deserialize(decoder: Decoder): Preferences {
        val dec = decoder.beginStructure(descriptor)
        // These locals start at the same defaults as the constructor. A key that never appears
        // leaves its field at false or null.
        var onboarding = false
        var rating = false
        var initial = false
        var chatSugg = false
        var imgAnn = false
        var imgPerf = false
        var display: LocalDate? = null
        var endInstant: Instant? = null
        // The loop runs until the decoder reports DECODE_DONE. Any index outside 0 to 7 throws
        // UnknownFieldException.
        decLoop@ while (true) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@decLoop
                // If an index is reported twice, the later value overwrites the earlier one.
                0 -> {
                    onboarding = dec.decodeBooleanElement(descriptor, 0)
                }
                1 -> {
                    rating = dec.decodeBooleanElement(descriptor, 1)
                }
                2 -> {
                    initial = dec.decodeBooleanElement(descriptor, 2)
                }
                3 -> {
                    chatSugg = dec.decodeBooleanElement(descriptor, 3)
                }
                4 -> {
                    imgAnn = dec.decodeBooleanElement(descriptor, 4)
                }
                5 -> {
                    imgPerf = dec.decodeBooleanElement(descriptor, 5)
                }
                6 -> {
                    // The value decoded so far is passed as the previous value, so it stays null
                    // unless the key appears.
                    display = dec.decodeNullableSerializableElement(
                        descriptor, 6, LocalDateIso8601Serializer, display,
                    )
                }
                7 -> {
                    endInstant = dec.decodeNullableSerializableElement(
                        descriptor, 7, InstantIso8601Serializer, endInstant,
                    )
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // The structure is ended before the result is built, so the decoder finishes consuming the
        // object first.
        dec.endStructure(descriptor)
        // Fields are mapped by name, so the constructor's parameter order does not matter here.
        return Preferences(
            onboardingCompleted = onboarding,
            ratingCompleted = rating,
            initialSuggestionsCompleted = initial,
            chatSuggestionsCompleted = chatSugg,
            imageGenerationAnnouncementCompleted = imgAnn,
            imageGenerationPerformed = imgPerf,
            specialOfferDisplayDate = display,
            specialOfferEndInstant = endInstant,
        )
    }
}
