/*
 * Supplies, on each call, a new enum serializer for StatusType, built over all of its constants in
 * declaration order under the fully qualified serial name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.elvalia.payboxlib.api.subs.datasource.local

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

private object StatusTypeEnumSerializerProvider : () -> KSerializer<StatusType> {
  override fun invoke(): KSerializer<StatusType> =
      createSimpleEnumSerializer("com.elvalia.payboxlib.api.subs.datasource.local.StatusType",
          StatusType.values())
}
