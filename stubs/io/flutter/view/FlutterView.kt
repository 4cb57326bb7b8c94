// Stand-in for Flutter's FlutterView (the Flutter embedding, not served; the app has no Flutter
// content): the view type the session capture's screenshot handler looks for when its Flutter
// support is on, which the app leaves off.
package io.flutter.view

import android.content.Context
import android.view.SurfaceView

open class FlutterView(context: Context) : SurfaceView(context)
