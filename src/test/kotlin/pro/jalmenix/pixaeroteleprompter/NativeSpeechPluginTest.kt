/*
 * Drives the speech plugin through FlutterHost and the Device helpers under Robolectric, and
 * checks what its method channel answers, which events it streams, which recognizer is live and
 * what the audio volumes are. Each test makes a recognition service present or absent, sends
 * method calls, fires recognizer callbacks on the latest shadow and lets main-looper time pass, so
 * restarts and retries show up as a new recognizer. Timing checks pass one millisecond short of a
 * delay and then the last millisecond.
 */
package pro.jalmenix.pixaeroteleprompter

import android.content.Context
import android.media.AudioManager
import android.speech.RecognitionSupport
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSpeechRecognizer

@RunWith(RobolectricTestRunner::class)
class NativeSpeechPluginTest {
    /**
     * Music and ring volumes are read here to see that start mutes them and stop restores them.
     */
    private val audio = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * The service is set before FlutterHost is built, because the plugin is attached and "start"
     * is sent at once.
     */
    private fun started(service: String? = Device.GOOGLE): FlutterHost {
        Device.service(service)
        return FlutterHost().also { it.call("start") }
    }

    /** Ends the current session with an error and lets its restart delay pass. */
    private fun fail(code: Int, wait: Long = 150) { Device.shadow().triggerOnError(code); Device.pass(wait) }

    /**
     * Once onCancel has run, the "stop" status is no longer delivered. After detach, the
     * recognizer is destroyed and nothing replaces it, even after two minutes.
     */
    @Test fun attachRoutesEventsUntilCancelAndDetachStopsListening() {
        val host = started()
        Device.shadow().triggerOnReadyForSpeech(null); Device.pass(0)
        assertEquals(listOf("session_started"), host.texts("status"))
        host.streams().onCancel(null)
        host.call("stop")
        assertEquals(listOf("session_started"), host.texts("status"))

        val attached = started()
        val first = Device.recognizer()
        attached.plugin.onDetachedFromEngine(attached.binding)
        assertTrue(Device.shadow().isDestroyed)
        Device.pass(120_000)
        assertSame(first, Device.recognizer())
    }

    /**
     * With no service, init still answers null and reports available=false. "en_US" comes back as
     * "en-US", and init with no locale falls back to "ru-RU".
     */
    @Test fun initNormalisesLocaleAndFallsBackToRussian() {
        Device.service(null)
        val host = FlutterHost()
        assertNull(host.call("init", "en_US"))
        Device.service(Device.GOOGLE)
        host.call("init")
        assertEquals(listOf("init_ok available=false locale=en-US", "init_ok available=true locale=ru-RU"), host.texts("status"))
    }

    /**
     * An ERROR_AUDIO before it does not hold back the language error: it is reported at once, not
     * after three in a row. The blocked locale is unavailable both as the default and as "de-DE",
     * while "ru_RU" stays available, and no restart follows.
     */
    @Test fun isAvailableFollowsSystemAndLocalesBlockedByLanguageErrors() {
        Device.service(null)
        assertEquals(false, FlutterHost().call("isAvailable"))
        val host = started()
        host.call("init", "de_DE")
        fail(SpeechRecognizer.ERROR_AUDIO)
        fail(NativeSpeechPlugin.ERROR_LANGUAGE_UNAVAILABLE)
        assertEquals(listOf("language_unavailable"), host.texts("error"))
        assertEquals(false, host.call("isAvailable"))
        assertEquals(false, host.call("isAvailable", "de-DE"))
        assertEquals(true, host.call("isAvailable", "ru_RU"))
        val last = Device.recognizer()
        Device.pass(120_000)
        assertSame(last, Device.recognizer())
    }

    /**
     * The recognizer intent asks for "ru-RU". RMS 6, -3 and 20 come out as 52.5, 35.0 and 70.0, so
     * -3 and 20 sit at the two ends and 6 sits halfway. The empty partial is dropped. The next
     * session starts exactly 150 ms after the final result, yet the engine is reported only once.
     */
    @Test fun startMutesReportsEngineOnceAndStreamsTextAcrossSessions() {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        audio.setStreamVolume(AudioManager.STREAM_RING, 4, 0)
        val host = started()
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_RING))
        assertEquals("ru-RU", Device.shadow().lastRecognizerIntent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE))
        val first = Device.shadow()
        first.triggerOnReadyForSpeech(null)
        first.triggerOnRmsChanged(6f)
        first.triggerOnRmsChanged(-3f)
        first.triggerOnRmsChanged(20f)
        first.triggerOnPartialResults(Device.results("при"))
        first.triggerOnPartialResults(Device.results(""))
        first.triggerOnResults(Device.results("привет"))
        Device.pass(149)
        assertSame(first, Device.shadow())
        Device.pass(1)
        assertNotSame(first, Device.shadow())
        assertEquals(listOf("session_started"), host.texts("status"))
        assertEquals(listOf("Google, офлайн, API 35"), host.texts("engine"))
        assertEquals(listOf("при", "привет"), host.texts("partial"))
        assertEquals(listOf(52.5, 35.0, 70.0), host.events.filter { it["type"] == "sound_level" }.map { it["soundLevel"] })
    }

    /**
     * With a service from another package, the engine is labelled on-device, and it is labelled
     * system once on-device recognition is switched off.
     */
    @Test fun engineFallsBackToOnDeviceThenToSystem() {
        assertEquals(listOf("on-device, API 35"), started("com.example.speech").texts("engine"))
        ShadowSpeechRecognizer.setIsOnDeviceRecognitionAvailable(false)
        assertEquals(listOf("system, API 35"), started("com.example.speech").texts("engine"))
    }

    /**
     * The language check runs on a recognizer of its own and destroys it after answering. A reset
     * does not start a second check. An empty list is shown as "нет", and an error is shown by its
     * name.
     */
    @Test fun languageProbeReportsInstalledLanguagesOrItsError() {
        val host = started()
        val probe = ProbeShadow.latest!!
        assertNotSame(probe, Device.shadow())
        probe.triggerSupportResult(RecognitionSupport.Builder().setInstalledOnDeviceLanguages(listOf("ru-RU", "en-US")).build())
        Device.pass(0)
        assertTrue(probe.isDestroyed)
        host.call("reset")
        assertSame(probe, ProbeShadow.latest)

        val none = started()
        ProbeShadow.latest!!.triggerSupportResult(RecognitionSupport.Builder().build())
        val failed = started()
        ProbeShadow.latest!!.triggerSupportError(NativeSpeechPlugin.ERROR_CANNOT_CHECK_SUPPORT)
        Device.pass(0)
        assertEquals(listOf("языки офлайн: ru-RU, en-US"), host.texts("status"))
        assertEquals(listOf("языки офлайн: нет"), none.texts("status"))
        assertEquals(listOf("проверка языков: CANNOT_CHECK_SUPPORT"), failed.texts("status"))
    }

    /**
     * ERROR_NO_MATCH clears the streak, so the two ERROR_AUDIO after it count from one. Only the
     * third in a row is reported, as "AUDIO (x3)", and each one after that adds to the count.
     */
    @Test fun silenceResetsTheStreakAndThreeErrorsInARowAreReported() {
        val host = started()
        fail(SpeechRecognizer.ERROR_AUDIO)
        fail(SpeechRecognizer.ERROR_AUDIO)
        fail(SpeechRecognizer.ERROR_NO_MATCH)
        fail(SpeechRecognizer.ERROR_AUDIO)
        fail(SpeechRecognizer.ERROR_AUDIO)
        assertEquals(emptyList<Any>(), host.texts("error"))
        fail(SpeechRecognizer.ERROR_AUDIO)
        fail(SpeechRecognizer.ERROR_AUDIO)
        assertEquals(listOf("AUDIO (x3)", "AUDIO (x4)"), host.texts("error"))
    }

    /**
     * Three permission errors in a row give the counted error and "recognizer_unusable". After
     * that, isAvailable answers false and no restart comes within two minutes.
     */
    @Test fun permissionErrorsAtTheStreakMakeTheRecognizerUnusable() {
        val host = started()
        repeat(3) { fail(SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS) }
        assertEquals(listOf("INSUFFICIENT_PERMISSIONS (x3)", "recognizer_unusable"), host.texts("error"))
        assertEquals(false, host.call("isAvailable"))
        val last = Device.recognizer()
        Device.pass(120_000)
        assertSame(last, Device.recognizer())
    }

    /**
     * The restart delays are 1000 ms after ERROR_SERVER, 500 ms after ERROR_RECOGNIZER_BUSY and
     * 150 ms after ERROR_CLIENT.
     */
    @Test fun restartWaitsLongerAfterNetworkAndBusyErrors() {
        started()
        for ((code, delay) in listOf(SpeechRecognizer.ERROR_SERVER to 1000L, SpeechRecognizer.ERROR_RECOGNIZER_BUSY to 500L,
                                     SpeechRecognizer.ERROR_CLIENT to 150L)) {
            val before = Device.recognizer()
            fail(code, delay - 1)
            assertSame(before, Device.recognizer())
            Device.pass(1)
            assertNotSame(before, Device.recognizer())
        }
    }

    /**
     * With no service, start reports "recognizer_unavailable" and creates no recognizer. It tries
     * again after 2000 ms, and by then the service exists.
     */
    @Test fun missingRecognizerIsReportedAndRetriedEveryTwoSeconds() {
        val host = started(null)
        assertEquals(listOf("recognizer_unavailable"), host.texts("error"))
        assertNull(Device.recognizer())
        Device.service(Device.GOOGLE)
        Device.pass(2000)
        assertEquals(listOf("Google, офлайн, API 35"), host.texts("engine"))
    }

    /**
     * After a reset, results and a server error from the old recognizer send no text and cause no
     * restart within the 1000 ms that a server error would wait.
     */
    @Test fun staleCallbacksOfAReplacedRecognizerAreIgnored() {
        val host = started()
        val old = Device.shadow()
        host.call("reset")
        val current = Device.recognizer()
        old.triggerOnResults(Device.results("старое"))
        old.triggerOnError(SpeechRecognizer.ERROR_SERVER)
        Device.pass(1000)
        assertEquals(emptyList<Any>(), host.texts("partial"))
        assertSame(current, Device.recognizer())
    }

    /**
     * The reset at 60 s must not be restarted by a timer left from the first session. The replaced
     * session survives its first 60 s and is restarted before 120 s have passed.
     */
    @Test fun safetyTimerRestartsAHungSessionButNotAReplacedOne() {
        val host = started()
        Device.pass(60_000)
        host.call("reset")
        val replaced = Device.recognizer()
        Device.pass(60_000)
        assertSame(replaced, Device.recognizer())
        Device.pass(60_000)
        assertNotSame(replaced, Device.recognizer())
    }

    /**
     * A reset answers null and opens a new session while listening. After stop, a reset creates no
     * recognizer.
     */
    @Test fun resetOpensANewSessionOnlyWhileListening() {
        val host = started()
        val first = Device.recognizer()
        assertNull(host.call("reset"))
        val second = Device.recognizer()
        assertNotSame(first, second)
        host.call("stop")
        host.call("reset")
        assertSame(second, Device.recognizer())
    }

    /**
     * The second start must not save the muted zeros, or stop would restore 0 instead of 5 and 4.
     * Dispose after stop leaves the volumes alone, so music stays at 2.
     */
    @Test fun stopAndDisposeRestoreTheVolumesOnce() {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        audio.setStreamVolume(AudioManager.STREAM_RING, 4, 0)
        val host = started()
        host.call("start")
        assertNull(host.call("stop"))
        assertTrue(Device.shadow().isDestroyed)
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_RING))
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0)
        assertNull(host.call("dispose"))
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(listOf("stopped", "disposed"), host.texts("status"))
    }

    /**
     * The audio-session methods answer null, and any other name, such as "pause", reaches
     * notImplemented.
     */
    @Test fun audioSessionCallsAnswerNullAndOtherMethodsAreNotImplemented() {
        val host = FlutterHost()
        assertNull(host.call("setVideoRecordingActive"))
        assertNull(host.call("resetAudioSessionToPlayback"))
        assertEquals(FlutterHost.NOT_IMPLEMENTED, host.call("pause"))
    }
}
