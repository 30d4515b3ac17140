// Stand-in for Flutter's platform channels; BinaryMessenger plays Dart's side.
package io.flutter.plugin.common

class BinaryMessenger {
    val handlers = mutableMapOf<String, (MethodCall) -> Any?>()
    val sent = mutableListOf<Pair<String, Any?>>()
}

class MethodCall(val method: String, val arguments: Any?)

class MethodChannel(val messenger: BinaryMessenger, val name: String) {
    class Result {
        var reply: Any? = null
        fun success(value: Any?) { reply = value }
        fun error(code: String, message: String?, details: Any?) { reply = code }
        fun notImplemented() { reply = "notImplemented" }
    }

    fun setMethodCallHandler(handler: (MethodCall, Result) -> Unit) {
        // Returns the reply synchronously, and null if the handler answered nothing, unlike
        // Flutter's Result, which may answer later.
        messenger.handlers[name] = { call -> Result().also { handler(call, it) }.reply }
    }
}

class BasicMessageChannel<T>(val messenger: BinaryMessenger, val name: String, codec: Any) {
    fun send(message: T?) { messenger.sent += name to message }
}

object StringCodec { val INSTANCE = this }
