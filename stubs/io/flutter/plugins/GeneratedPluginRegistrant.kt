// Stand-in for the Flutter tool's plugin registrant; this project has no plugins.
package io.flutter.plugins

object GeneratedPluginRegistrant {
    fun registerWith(registry: Any) {}
}
