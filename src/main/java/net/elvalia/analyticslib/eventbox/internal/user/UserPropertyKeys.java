package net.elvalia.analyticslib.eventbox.internal.user;

import java.util.List;

import kotlin.collections.u_2;

public abstract class UserPropertyKeys {
    /**
     * Thirteen fixed user property names, listed in alphabetical order.
     */
    public static final List propertyNames = u_2.i(new String[]{"buildType", "draftPhotoNumber", "isOnbFinished", "isUserPro", "mainStatusCode", "proStatus", "proSubStatus", "reviewer", "savedPhotoNumber", "subs_origin", "subs_product_id", "subs_status", "subs_status_code"});
}
