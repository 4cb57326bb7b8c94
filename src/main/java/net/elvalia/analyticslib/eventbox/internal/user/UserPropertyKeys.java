/*
 * Fixed list of thirteen user property names in alphabetical order, built once when the class
 * loads; nothing else is declared.
 */
package net.elvalia.analyticslib.eventbox.internal.user;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class UserPropertyKeys {
    public static final List<String> propertyNames = CollectionsKt.listOf(new String[]{"buildType", "draftPhotoNumber", "isOnbFinished", "isUserPro", "mainStatusCode", "proStatus", "proSubStatus", "reviewer", "savedPhotoNumber", "subs_origin", "subs_product_id", "subs_status", "subs_status_code"});
}
