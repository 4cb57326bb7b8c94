/*
 * Supplies, on each call, a new enum serializer for SubStatusType, built over all of its constants
 * in declaration order under the fully qualified serial name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elvalia.payboxlib.api.subs.datasource.local

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

private object SubStatusTypeEnumSerializerProvider : () -> KSerializer<SubStatusType> {
  override fun invoke(): KSerializer<SubStatusType> =
      createSimpleEnumSerializer("com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType",
          SubStatusType.values())
}
