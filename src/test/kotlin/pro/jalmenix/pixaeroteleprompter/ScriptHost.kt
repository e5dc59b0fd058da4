/*
 * Runs a text script against the plugin as one Robolectric test, acting as both the Flutter host
 * and the phone and printing each event as it arrives. Each script line names a command and its
 * argument: "call" sends a method call through FlutterHost, other commands fire callbacks on the
 * latest recognizer shadow or on ProbeShadow.latest, and "wait" lets time pass. After each command
 * the main looper is run, and the test reports when a different recognizer has taken over.
 */
package pro.jalmenix.pixaeroteleprompter

import android.content.Context
import android.media.AudioManager
import android.speech.RecognitionSupport
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The example: plays the Flutter host and the phone for the plugin, one command of the script named
 * by -Dscript a line, and prints every event the plugin sends. The README lists the commands.
 */
@RunWith(RobolectricTestRunner::class)
class ScriptHost {
    @Test fun run() {
        val audio = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Each event prints its type and text, plus the sound level when the event has one.
        val host = FlutterHost { e -> println("event ${e["type"]}: ${e["text"]}" + (e["soundLevel"]?.let { " $it" } ?: "")) }
        // The phone starts with no service, so there is no recognizer until a "service" command
        // adds one.
        Device.service(null)
        var listening = Device.recognizer()
        // The script path comes from the "script" system property. Lines are trimmed, so indented
        // lines and comments work too.
        for (line in File(System.getProperty("script")).readLines().map { it.trim() }) {
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            // For "call isAvailable ru_RU", command is "call" and rest is "isAvailable ru_RU". A
            // line without a space gives an empty rest.
            val command = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            when (command) {
                "call" -> {
                    // "call start" has no locale, so ifEmpty turns the empty argument into null
                    // and no locale map is sent.
                    val answer = host.call(rest.substringBefore(' '), rest.substringAfter(' ', "").ifEmpty { null })
                    println("answer: $answer")
                }
                "service" -> Device.service(when (rest) { "google" -> Device.GOOGLE; "other" -> "com.example.speech"; else -> null })
                "ready" -> Device.shadow().triggerOnReadyForSpeech(null)
                "partial" -> Device.shadow().triggerOnPartialResults(Device.results(rest))
                "final" -> Device.shadow().triggerOnResults(Device.results(rest))
                "rms" -> Device.shadow().triggerOnRmsChanged(rest.toFloat())
                "error" -> Device.shadow().triggerOnError(rest.toInt())
                "languages" -> ProbeShadow.latest!!.triggerSupportResult(RecognitionSupport.Builder()
                    .setInstalledOnDeviceLanguages(rest.split(',').filter { it.isNotBlank() }).build())
                "languages-error" -> ProbeShadow.latest!!.triggerSupportError(rest.toInt())
                "wait" -> Device.pass(rest.toLong())
                "volumes" -> if (rest.isNotEmpty()) rest.split(' ').map { it.toInt() }.let { (music, ring) ->
                    audio.setStreamVolume(AudioManager.STREAM_MUSIC, music, 0)
                    audio.setStreamVolume(AudioManager.STREAM_RING, ring, 0)
                } else println("volumes: music=${audio.getStreamVolume(AudioManager.STREAM_MUSIC)} " +
                    "ring=${audio.getStreamVolume(AudioManager.STREAM_RING)}")
                else -> println("unknown command: $command")
            }
            // Runs whatever the command posted, such as a restart with no delay.
            Device.pass(0)
            // Comparing with the last recognizer seen shows when a restart, reset or retry has put
            // a new one in place.
            val current = Device.recognizer()
            if (current != listening) { println("device: a new recognizer listens"); listening = current }
        }
    }
}
