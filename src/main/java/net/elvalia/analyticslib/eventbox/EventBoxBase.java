package net.elvalia.analyticslib.eventbox;

import text.TextViewHelper;

/**
 * Declares no members of its own; all behaviour comes from TextViewHelper.
 */
public final class EventBoxBase extends TextViewHelper {
}
