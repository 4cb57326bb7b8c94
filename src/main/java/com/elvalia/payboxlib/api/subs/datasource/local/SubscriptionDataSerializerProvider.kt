/*
 * Supplies a polymorphic serializer for SubscriptionData that chooses between NotVerified and
 * SubscriptionDataVerified by runtime class when encoding and by serial name when decoding. The
 * class and serializer arrays pair by position, so NotVerified maps to NotVerifiedSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.elvalia.payboxlib.api.subs.datasource.local

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

private object SubscriptionDataSerializerProvider : () -> KSerializer<SubscriptionData> {
  override fun invoke(): KSerializer<SubscriptionData> =
      SealedClassSerializer("com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData",
          SubscriptionData::class, arrayOf(NotVerified::class, SubscriptionDataVerified::class),
          arrayOf(NotVerifiedSerializer, SubscriptionDataVerified.serializer()),
          arrayOf<Annotation>())
}
