/*
 * Encodes a 440 Hz sine sampled at 8 kHz, plus one trailing zero sample, to A-law with
 * G711Converter, then decodes it and checks that each sample comes back close to the original.
 */
package com.teldatro.server.tcp

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin

class G711ConverterTest {

    @Test
    fun aLawRoundTripKeepsTheSignalWithinOneStep() {
        val samples = IntArray(400) { (20000 * sin(it * 2 * PI * 440 / 8000)).toInt() } + 0
        // Each sample becomes 16-bit little-endian PCM: the low byte first, then the high byte.
        val pcm = ByteArray(samples.size * 2)
        samples.forEachIndexed { i, s ->
            pcm[2 * i] = s.toByte()
            pcm[2 * i + 1] = (s shr 8).toByte()
        }
        val aLaw = ByteArray(samples.size)
        G711Converter.encode(pcm, 0, pcm.size, aLaw)
        assertEquals(0xD5.toByte(), aLaw.last()) // A-law code of silence

        // as the intercom frames arrive: one type byte, then the A-law bytes
        val frame = byteArrayOf(6) + aLaw
        val decoded = ByteArray(pcm.size)
        G711Converter.decode(frame, 1, frame.size - 1, decoded)
        samples.forEachIndexed { i, s ->
            val back = ((decoded[2 * i + 1].toInt() shl 8) or (decoded[2 * i].toInt() and 0xff)).toShort().toInt()
            // The tolerance is the larger of 16 and one sixteenth of the sample, so 20000 may come
            // back off by up to 1250.
            assertTrue("$s decoded as $back", abs(back - s) <= maxOf(16, abs(s) / 16))
        }
    }
}
