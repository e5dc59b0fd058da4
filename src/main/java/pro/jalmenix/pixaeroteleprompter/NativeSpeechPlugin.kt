/*
 * Streams live speech recognition from Android's SpeechRecognizer to Flutter: Dart drives it
 * through the method channel, and every recognizer status, error, text and sound-level update goes
 * back over the event channel as a map with type and text keys. A "start" call mutes the music and
 * ring streams and opens a session through swapSession. Each session ends in onResults or onError,
 * and either one posts the next swapSession, so listening carries on until stopAll clears
 * isListening. A monotonically increasing session id lets stale callbacks from destroyed
 * recognizers be dropped. isSwapping, errorStreak and blockedLocales carry state across sessions.
 * A 120-second timer restarts a session that never ends on its own.
 */
package pro.jalmenix.pixaeroteleprompter

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognitionSupport
import android.speech.RecognitionSupportCallback
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class NativeSpeechPlugin : FlutterPlugin, MethodChannel.MethodCallHandler, EventChannel.StreamHandler {

    companion object {
        const val METHOD_CHANNEL = "vosk_stream/methods"
        const val EVENT_CHANNEL  = "vosk_stream/events"

        /**
         * Count of consecutive non-silence errors at which onError starts reporting to Dart, and
         * at which permission or disconnect errors block the locale.
         */
        const val ERROR_STREAK_TO_REPORT = 3
        /**
         * Integer codes compared against the error values the recognizer passes to onError, and
         * named by errorName.
         */
        const val ERROR_TOO_MANY_REQUESTS         = 10
        const val ERROR_SERVER_DISCONNECTED       = 11
        const val ERROR_LANGUAGE_NOT_SUPPORTED    = 12
        const val ERROR_LANGUAGE_UNAVAILABLE      = 13
        const val ERROR_CANNOT_CHECK_SUPPORT      = 14
        const val ERROR_CANNOT_LISTEN_TO_DOWNLOAD_EVENTS = 15
    }

    private lateinit var context: Context
    private var eventSink: EventChannel.EventSink? = null
    /**
     * Holds only the current session's recognizer; swapSession cancels and destroys the previous
     * one before it assigns a new one.
     */
    private var recognizer: SpeechRecognizer? = null
    /**
     * Main-looper handler used for delayed restarts, the safety timer and all event-sink posts.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * While true, the end of each session schedules another one; stopAll and the fatal branches of
     * onError clear it so pending restarts become no-ops.
     */
    private var isListening = false
    private var localeId = "ru-RU"
    /**
     * Number of consecutive non-silence errors; results and partial text reset it to 0.
     */
    private var errorStreak = 0
    private var languagesReported = false   // проверяем поддержку языков только раз за процесс
    private var lastReportedEngine: String? = null  // дедупликация отчёта о движке

    private var sessionCount = 0
    /**
     * Incremented once per real swap; listeners and timers capture it as sid and act only while it
     * still matches.
     */
    private var currentSessionId = 0
    private var timerRunnable: Runnable? = null
    private val SESSION_DURATION_MS = 120_000L

    // Локали, для которых распознавание признано недоступным.
    private val blockedLocales = mutableSetOf<String>()

    private lateinit var audioManager: AudioManager
    private var savedMusicVolume: Int? = null
    private var savedRingVolume: Int? = null

    // ════════════════════════════════════════════════════════════
    // Flutter lifecycle
    // ════════════════════════════════════════════════════════════

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // The application context outlives activities, and the recognizer and audio manager are
        // created from it.
        context      = binding.applicationContext
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        MethodChannel(binding.binaryMessenger, METHOD_CHANNEL).setMethodCallHandler(this)
        EventChannel(binding.binaryMessenger, EVENT_CHANNEL).setStreamHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) { stopAll() }
    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) { eventSink = events }
    override fun onCancel(arguments: Any?) { eventSink = null }

    // ════════════════════════════════════════════════════════════
    // MethodCall
    // ════════════════════════════════════════════════════════════

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {

            "init" -> {
                // Normalizes underscore tags, so "en_US" becomes "en-US". A missing argument falls
                // back to "ru-RU". The running session keeps its old locale until the next swap.
                localeId = (call.argument<String>("localeId") ?: "ru-RU").replace("_", "-")
                val available = SpeechRecognizer.isRecognitionAvailable(context)
                log("init — locale=$localeId available=$available")
                send("status", "init_ok available=$available locale=$localeId")
                result.success(null)
            }

            "start" -> {
                // Set before swapSession because its guard rejects the call while isListening is
                // false.
                isListening = true
                errorStreak = 0
                log("start — locale=$localeId")
                // Volumes are read and saved here, unless a start before still holds them, and put
                // back by unmuteBeepStreams in stopAll.
                muteBeepStreams()
                swapSession()
                result.success(null)
            }

            "isAvailable" -> {
                // Falls back to the current localeId when no argument is given. Only locales
                // blocked by earlier language, permission or disconnect errors are reported
                // unavailable beyond the system check.
                val locale = call.argument<String>("localeId")?.replace("_", "-") ?: localeId
                val blocked = locale in blockedLocales
                result.success(SpeechRecognizer.isRecognitionAvailable(context) && !blocked)
            }

            "stop" -> {
                stopAll()
                send("status", "stopped")
                result.success(null)
            }

            "reset" -> {
                // Forces a new session and leaves the error streak and listening flag as they are.
                // It is skipped when not listening.
                swapSession()
                result.success(null)
            }

            "setVideoRecordingActive", "resetAudioSessionToPlayback" -> result.success(null)

            "dispose" -> {
                stopAll()
                send("status", "disposed")
                result.success(null)
            }

            else -> result.notImplemented()
        }
    }

    // ════════════════════════════════════════════════════════════
    // Сессия распознавания
    //
    // Два источника триггера перезапуска:
    //   • onResults()  — сессия завершена (вместо onEndOfSpeech)
    //   • onError()    — сессия упала — swap с задержкой
    // 
    // Безопасный таймер каждые 120с — страховка на случай зависания
    // ════════════════════════════════════════════════════════════

    private fun swapSession() {
        log("swapSession called — isListening=$isListening isSwapping=$isSwapping")
        // Rejects calls after stop and re-entrant calls made while a swap is in progress.
        if (!isListening || isSwapping) { log("swapSession SKIP — guard failed"); return }

        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            log("recognition not available — retry in 2s")
            send("error", "recognizer_unavailable")
            // Повторяем, пока слушаем
            handler.postDelayed({ if (isListening) swapSession() }, 2000)
            return
        }

        // Cancelling the old timer here keeps at most one safety timer pending.
        isSwapping = true
        cancelTimer()
        sessionCount++
        currentSessionId++
        val sid = currentSessionId
        log("swapSession START (session=$sessionCount id=$sid)")

        recognizer?.cancel()
        recognizer?.destroy()
        recognizer = createRecognizer()

        recognizer?.setRecognitionListener(object : RecognitionListener {

            override fun onReadyForSpeech(params: Bundle?) {
                if (sid != currentSessionId) return
                log("onReadyForSpeech (sid=$sid)")
                send("status", "session_started")
            }

            override fun onBeginningOfSpeech() {
                if (sid != currentSessionId) return
                log("onBeginningOfSpeech (sid=$sid)")
            }

            override fun onRmsChanged(rmsdB: Float) {
                if (sid != currentSessionId) return
                // Clamps rmsdB to 0–12 and maps it linearly onto 35–70. For example, 6 dB gives
                // 6/12·35+35 = 52.5, -3 dB gives 35, and 20 dB gives 70.
                val level = ((rmsdB.coerceIn(0f, 12f) / 12.0) * 35.0) + 35.0
                sendSoundLevel(level)
            }

            // Raw audio buffers are not forwarded.
            override fun onBufferReceived(buffer: ByteArray?) {}

            // onEndOfSpeech НЕ триггерит swap — движок сам решит когда дать результат

            override fun onEndOfSpeech() {
                if (sid != currentSessionId) return
                log("onEndOfSpeech (sid=$sid)")
            }

            override fun onError(error: Int) {
                if (sid != currentSessionId) {
                    log("stale onError sid=$sid cur=$currentSessionId — ignored")
                    return
                }
                log("onError code=$error (${errorName(error)}) isListening=$isListening isSwapping=$isSwapping")

                // Языковые ошибки — не ретраим: помечаем локаль заблокированной.
                if (error == ERROR_LANGUAGE_NOT_SUPPORTED ||
                    error == ERROR_LANGUAGE_UNAVAILABLE) {
                    // The locale stays blocked for the life of this plugin instance, and
                    // isAvailable then returns false for it. Clearing isListening without
                    // scheduling a swap ends the restart loop.
                    blockedLocales.add(localeId)
                    send("error", "language_unavailable")
                    isListening = false
                    return
                }

                // Паузы тишины (NO_MATCH / SPEECH_TIMEOUT) обнуляют счётчик,
                // остальные ошибки копятся в streak.
                val transient = when (error) {
                    SpeechRecognizer.ERROR_SPEECH_TIMEOUT,
                    SpeechRecognizer.ERROR_NO_MATCH -> true
                    else -> false
                }
                // Worked example: AUDIO, AUDIO, NO_MATCH, AUDIO gives streaks 1, 2, 0, 1, and
                // nothing is reported. Three AUDIO errors in a row send "AUDIO (x3)", and each
                // further one sends x4, x5, and so on.
                if (transient) {
                    errorStreak = 0
                } else {
                    errorStreak++
                    if (errorStreak >= ERROR_STREAK_TO_REPORT) {
                        send("error", "${errorName(error)} (x$errorStreak)")
                        // Нет прав или сервис отключился — помечаем локаль и прекращаем.
                        if (error == SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS || error == ERROR_SERVER_DISCONNECTED) {
                            blockedLocales.add(localeId)
                            send("error", "recognizer_unusable")
                            isListening = false
                            return
                        }
                    }
                }

                if (isListening && !isSwapping) {
                    // Network and server errors wait 1 s, a busy recognizer waits 500 ms, and
                    // everything else, including silence timeouts, restarts after 150 ms.
                    val delay = when (error) {
                        SpeechRecognizer.ERROR_NETWORK_TIMEOUT    -> 1000L
                        SpeechRecognizer.ERROR_NETWORK            -> 1000L
                        SpeechRecognizer.ERROR_SERVER             -> 1000L
                        SpeechRecognizer.ERROR_RECOGNIZER_BUSY    -> 500L
                        else -> 150L
                    }
                    handler.postDelayed({ swapSession() }, delay)
                }
            }

            override fun onResults(results: Bundle?) {
                if (sid != currentSessionId) {
                    log("stale onResults sid=$sid cur=$currentSessionId — ignored")
                    return
                }
                // Takes the first hypothesis only, matching EXTRA_MAX_RESULTS = 1. A null bundle
                // or list yields "".
                val text = results
                    ?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                    ?.firstOrNull().orEmpty()
                log("onResults(sid=$sid): \"$text\"")
                if (text.isNotEmpty()) {
                    errorStreak = 0
                    // Final text goes out with the same "partial" type as interim text, so Dart
                    // receives a single kind of text event.
                    send("partial", text)
                }

                if (isListening && !isSwapping) {
                    // Immediately opens a new session after each result, which is what keeps
                    // dictation continuous.
                    handler.postDelayed({ swapSession() }, 150)
                }
            }

            override fun onPartialResults(partialResults: Bundle?) {
                if (sid != currentSessionId) return
                val text = partialResults
                    ?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                    ?.firstOrNull().orEmpty()
                // Empty partials are dropped. Non-empty ones reset the error streak, because the
                // engine is clearly hearing speech.
                if (text.isNotEmpty()) {
                    log("onPartialResults(sid=$sid): \"$text\"")
                    errorStreak = 0
                    send("partial", text)
                }
            }

            override fun onEvent(eventType: Int, params: Bundle?) {}
        })

        // Free-form, single-result recognition in localeId with partial results on. The remaining
        // extras are passed by raw key strings.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, localeId)
            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
            // ── Предпочитаем офлайн-распознавание
            putExtra("android.speech.extra.PREFER_OFFLINE", true)
            // Minimum input length of 500 ms.
            putExtra("android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS", 500L)
            // Пороги тишины: 3с — фраза завершена, 2с — возможно завершена.
            putExtra("android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS", 3000L)
            putExtra("android.speech.extras.SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS", 2000L)
            // Requests dictation mode through its raw key string.
            putExtra("android.speech.extra.DICTATION_MODE", true)
        }
        recognizer?.startListening(intent)
        // Cleared before the timer is scheduled, so callbacks from the new session and the timer
        // can trigger the next swap.
        isSwapping = false
        scheduleTimer()

        log("swapSession END (session=$sessionCount id=$sid)")
    }

    // ════════════════════════════════════════════════════════════
    // Создание SpeechRecognizer
    // ════════════════════════════════════════════════════════════

    private fun createRecognizer(): SpeechRecognizer {
        // Tries the Google recognition service component first, then the on-device recognizer on
        // API 31+, then the system default. Each choice is announced through reportEngine.
        val service = googleRecognitionService()
        // The language probe runs at most once per plugin instance, on the first recognizer
        // creation on API 33+, where checkRecognitionSupport exists.
        if (!languagesReported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            languagesReported = true
            reportLanguages(service)
        }

        if (service != null) {
            log("createRecognizer — служба Google ${service.flattenToShortString()}")
            reportEngine("Google, офлайн, API ${Build.VERSION.SDK_INT}")
            return SpeechRecognizer.createSpeechRecognizer(context, service)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (SpeechRecognizer.isOnDeviceRecognitionAvailable(context)) {
                log("createRecognizer — on-device (API ${Build.VERSION.SDK_INT})")
                reportEngine("on-device, API ${Build.VERSION.SDK_INT}")
                return SpeechRecognizer.createOnDeviceSpeechRecognizer(context)
            }
        }
        log("createRecognizer — default + prefer offline (API ${Build.VERSION.SDK_INT})")
        reportEngine("system, API ${Build.VERSION.SDK_INT}")
        return SpeechRecognizer.createSpeechRecognizer(context)
    }

    // Находит пакет распознавания Google по декларации RecognitionService.
    private fun googleRecognitionService(): ComponentName? {
        val pm = context.packageManager
        // Lists every service that handles the RecognitionService action and picks the first one
        // from either of the two Google packages. Returns null when neither is present.
        return pm.queryIntentServices(
            Intent("android.speech.RecognitionService"), 0,
        ).firstOrNull { it.serviceInfo?.packageName.let { p ->
            p == "com.google.android.googlequicksearchbox" || p == "com.google.android.tts" } }
            ?.let { ComponentName(it.serviceInfo.packageName, it.serviceInfo.name) }
    }

    // Какие языки распознавание поддерживает на этом устройстве —
    // и какие уже скачаны для офлайн-работы.
    private fun reportLanguages(service: ComponentName?) {
        // A separate short-lived recognizer, so the probe does not disturb the session recognizer
        // created right after it.
        val probe = try {
            if (service != null) SpeechRecognizer.createSpeechRecognizer(context, service)
            else SpeechRecognizer.createSpeechRecognizer(context)
        } catch (e: Exception) {
            log("checkRecognitionSupport: не удалось создать распознаватель — $e"); return
        }
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, localeId)
        }
        try {
            // The callback runs on the main thread through mainExecutor. Both outcomes destroy the
            // probe, and so does a synchronous exception.
            probe.checkRecognitionSupport(intent, context.mainExecutor,
                object : RecognitionSupportCallback {
                    override fun onSupportResult(support: RecognitionSupport) {
                        val installed = support.installedOnDeviceLanguages
                        val pending = support.pendingOnDeviceLanguages
                        val supported = support.supportedOnDeviceLanguages
                        log("поддержка языков: скачаны=$installed качаются=$pending доступны=$supported")
                        // Only the installed list reaches Dart, joined with commas, or "нет" when
                        // it is empty. The pending and supported lists are used in the log message
                        // only.
                        send("status", "языки офлайн: ${if (installed.isEmpty()) "нет" else installed.joinToString()}")
                        probe.destroy()
                    }
                    override fun onError(error: Int) {
                        log("checkRecognitionSupport: ошибка ${errorName(error)}")
                        send("status", "проверка языков: ${errorName(error)}")
                        probe.destroy()
                    }
                })
        } catch (e: Exception) {
            log("checkRecognitionSupport: не поддерживается — $e"); probe.destroy()
        }
    }

    // Сообщаем Flutter'у движок, только если он сменился.
    private fun reportEngine(desc: String) {
        // Identical descriptions are suppressed, so Dart receives an "engine" event only on the
        // first creation and whenever the engine path or API string changes.
        if (lastReportedEngine == desc) return
        lastReportedEngine = desc
        send("engine", desc)
    }

    // ════════════════════════════════════════════════════════════
    // Таймер
    // ════════════════════════════════════════════════════════════

    private fun scheduleTimer() {
        // The timer captures the session id at scheduling time. If a swap has happened since,
        // firing does nothing.
        val sid = currentSessionId
        log("safety timer scheduled in ${SESSION_DURATION_MS}ms (session=$sessionCount)")
        timerRunnable = Runnable {
            log("safety timer fired — isListening=$isListening session=$sessionCount sid=$sid cur=$currentSessionId")
            // After 120 s of one session, forces a restart. This covers a session that never
            // delivers results or an error.
            if (isListening && sid == currentSessionId) swapSession()
        }.also { r -> handler.postDelayed(r, SESSION_DURATION_MS) }
    }

    private fun cancelTimer() {
        // Removes only the runnable this class stored. Delayed swapSession posts from onError and
        // onResults are not removed and rely on the isListening guard.
        timerRunnable?.let { handler.removeCallbacks(it) }
        timerRunnable = null
    }

    // ════════════════════════════════════════════════════════════
    // Остановка
    // ════════════════════════════════════════════════════════════

    private var isSwapping = false

    private fun stopAll() {
        log("stopAll — session=$sessionCount isListening=$isListening")
        // Cleared first, so restart posts already queued on the handler find isListening false and
        // return.
        isListening = false
        isSwapping  = false
        cancelTimer()
        // The recognizer is destroyed without a cancel, and the reference is dropped so a later
        // swap starts from null.
        recognizer?.destroy()
        recognizer = null
        unmuteBeepStreams()
        log("stopAll done")
    }

    // ════════════════════════════════════════════════════════════
    // Подавление beep
    // ════════════════════════════════════════════════════════════

    private fun muteBeepStreams() {
        try {
            savedMusicVolume = savedMusicVolume ?: audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            // Setting the volume to 0 with flags 0 shows no volume UI and plays no sound. The
            // saved value is what the restore step uses.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
            log("STREAM_MUSIC muted (was $savedMusicVolume)")
        } catch (e: Exception) { log("muteBeepStreams MUSIC failed: ${e.message}") }
        try {
            savedRingVolume = savedRingVolume ?: audioManager.getStreamVolume(AudioManager.STREAM_RING)
            // Changing the ring volume can throw, for example under Do Not Disturb restrictions.
            // Its failure is caught separately so the music mute still holds.
            audioManager.setStreamVolume(AudioManager.STREAM_RING, 0, 0)
            log("STREAM_RING muted (was $savedRingVolume)")
        } catch (e: Exception) { log("muteBeepStreams RING failed (DND active?): ${e.message}") }
    }

    private fun unmuteBeepStreams() {
        try {
            // Restores only streams that were actually saved. Each finally clears its saved value,
            // so a second stopAll does not restore again.
            savedMusicVolume?.let {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, it, 0)
                log("STREAM_MUSIC restored to $it")
            }
        } catch (e: Exception) { log("unmuteBeepStreams MUSIC failed: ${e.message}") }
        finally { savedMusicVolume = null }
        try {
            savedRingVolume?.let {
                audioManager.setStreamVolume(AudioManager.STREAM_RING, it, 0)
                log("STREAM_RING restored to $it")
            }
        } catch (e: Exception) { log("unmuteBeepStreams RING failed: ${e.message}") }
        finally { savedRingVolume = null }
    }

    // ════════════════════════════════════════════════════════════
    // Helpers
    // ════════════════════════════════════════════════════════════

    private fun send(type: String, text: String) {
        // Posted to the main looper because Flutter's event sink must be called on the platform
        // thread. The event is dropped when no Dart listener is attached.
        handler.post { eventSink?.success(mapOf("type" to type, "text" to text)) }
    }

    private fun sendSoundLevel(level: Double) {
        handler.post {
            // "text" is sent as "" so every event map has the same keys as the ones built by send.
            eventSink?.success(mapOf("type" to "sound_level", "text" to "", "soundLevel" to level))
        }
    }

    private fun log(msg: String) {}

    /**
     * Names both platform constants and the class's own codes. Anything else becomes, for example,
     * "UNKNOWN(42)".
     */
    private fun errorName(code: Int) = when (code) {
        SpeechRecognizer.ERROR_AUDIO                  -> "AUDIO"
        SpeechRecognizer.ERROR_CLIENT                 -> "CLIENT"
        SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "INSUFFICIENT_PERMISSIONS"
        SpeechRecognizer.ERROR_NETWORK                -> "NETWORK"
        SpeechRecognizer.ERROR_NETWORK_TIMEOUT        -> "NETWORK_TIMEOUT"
        SpeechRecognizer.ERROR_NO_MATCH               -> "NO_MATCH"
        SpeechRecognizer.ERROR_RECOGNIZER_BUSY        -> "RECOGNIZER_BUSY"
        SpeechRecognizer.ERROR_SERVER                 -> "SERVER"
        SpeechRecognizer.ERROR_SPEECH_TIMEOUT         -> "SPEECH_TIMEOUT"
        ERROR_CANNOT_CHECK_SUPPORT                    -> "CANNOT_CHECK_SUPPORT"
        ERROR_CANNOT_LISTEN_TO_DOWNLOAD_EVENTS        -> "CANNOT_LISTEN_TO_DOWNLOAD_EVENTS"
        ERROR_LANGUAGE_NOT_SUPPORTED                  -> "LANGUAGE_NOT_SUPPORTED"
        ERROR_LANGUAGE_UNAVAILABLE                    -> "LANGUAGE_UNAVAILABLE"
        ERROR_SERVER_DISCONNECTED                     -> "SERVER_DISCONNECTED"
        ERROR_TOO_MANY_REQUESTS                       -> "TOO_MANY_REQUESTS"
        else -> "UNKNOWN($code)"
    }
}
