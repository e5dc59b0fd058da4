// Stand-in for the Flutter engine's EventChannel: it sets its stream handler on the messenger under
// the channel name.
package io.flutter.plugin.common

class EventChannel(private val messenger: BinaryMessenger, private val name: String) {
    interface StreamHandler {
        fun onListen(arguments: Any?, events: EventSink?)
        fun onCancel(arguments: Any?)
    }

    interface EventSink { fun success(event: Any?) }

    fun setStreamHandler(handler: StreamHandler?) { messenger.handlers[name] = handler }
}
