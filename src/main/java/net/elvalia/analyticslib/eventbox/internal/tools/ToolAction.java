/*
 * Empty abstract class that declares nothing and can't be instantiated directly.
 */
package net.elvalia.analyticslib.eventbox.internal.tools;

public abstract class ToolAction {
}
