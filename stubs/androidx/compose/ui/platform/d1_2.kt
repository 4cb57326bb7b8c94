// Not a library: the minifier's name d1_2 for InspectorValueInfo, the base of inspectable
// modifiers. The decompiled subclasses call its constructor without arguments, after reading
// NoInspectorInfo (k1_2.a): this is InspectorValueInfo(NoInspectorInfo).
package androidx.compose.ui.platform

abstract class d1_2 : InspectorValueInfo(NoInspectorInfo)
