// Stand-in for Flutter's v1 FlutterActivity; flutterView plays Dart's side.
package io.flutter.app

import android.app.Activity
import io.flutter.plugin.common.BinaryMessenger

open class FlutterActivity : Activity() { val flutterView = BinaryMessenger() }
