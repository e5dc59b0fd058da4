// Stand-in for the Flutter engine's BinaryMessenger: it keeps, by channel name, the handler that a
// channel was given, so that a host can deliver method calls and listen for events.
package io.flutter.plugin.common

class BinaryMessenger {
    val handlers = mutableMapOf<String, Any?>()
}
