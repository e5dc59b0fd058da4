package pro.jalmenix.pixaeroteleprompter

import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import android.speech.RecognitionSupportCallback
import android.speech.SpeechRecognizer
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowSpeechRecognizerProxy
import java.time.Duration
import java.util.concurrent.Executor

/**
 * Plays the Flutter engine's part: attaches a plugin through the stand-in messenger, listens on
 * its event channel and sends it method calls.
 */
class FlutterHost(onEvent: (Map<*, *>) -> Unit = {}) {
    val plugin = NativeSpeechPlugin()
    val messenger = BinaryMessenger()
    val binding = FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), messenger)
    val events = mutableListOf<Map<*, *>>()
    val sink = object : EventChannel.EventSink {
        override fun success(event: Any?) { events += event as Map<*, *>; onEvent(event) }
    }

    init {
        plugin.onAttachedToEngine(binding)
        streams().onListen(null, sink)
    }

    fun streams() = messenger.handlers[NativeSpeechPlugin.EVENT_CHANNEL] as EventChannel.StreamHandler

    /** Sends a method call, runs what it posted, and gives its answer, or NOT_IMPLEMENTED. */
    fun call(method: String, localeId: String? = null): Any? {
        var answer: Any? = null
        val handler = messenger.handlers[NativeSpeechPlugin.METHOD_CHANNEL] as MethodChannel.MethodCallHandler
        handler.onMethodCall(MethodCall(method, localeId?.let { mapOf("localeId" to it) }), object : MethodChannel.Result {
            override fun success(result: Any?) { answer = result }
            override fun notImplemented() { answer = NOT_IMPLEMENTED }
        })
        Device.pass(0)
        return answer
    }

    /** The texts of the events of one type, in order. */
    fun texts(type: String) = events.filter { it["type"] == type }.map { it["text"] }

    companion object { const val NOT_IMPLEMENTED = "not implemented" }
}

/** Plays the phone: its recognition services, the current recognizer, and time passing. */
object Device {
    const val GOOGLE = "com.google.android.googlequicksearchbox"

    /** Makes one recognition service of the given package present, or none for null. */
    fun service(packageName: String?) {
        val infos = listOfNotNull(packageName?.let { p ->
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { this.packageName = p; name = "$p.Recognition" } }
        })
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .setResolveInfosForIntent(Intent("android.speech.RecognitionService"), infos)
    }

    fun recognizer(): SpeechRecognizer? = ShadowSpeechRecognizer.getLatestSpeechRecognizer()

    fun shadow(): ShadowSpeechRecognizer = shadowOf(recognizer())

    fun results(text: String) = Bundle().apply {
        putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
    }

    /** Lets the given time pass on the main looper, running what falls due. */
    fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}

/**
 * Robolectric's shadow of the recognizer that Android 15 hands out, which also keeps the last
 * recognizer asked for its languages.
 */
@Implements(className = "android.speech.SpeechRecognizerProxy", minSdk = 35)
class ProbeShadow : ShadowSpeechRecognizerProxy() {
    @Implementation
    fun checkRecognitionSupport(intent: Intent, executor: Executor, callback: RecognitionSupportCallback) {
        super.checkRecognitionSupport(intent, executor, callback)
        latest = this
    }

    companion object { var latest: ProbeShadow? = null }
}
