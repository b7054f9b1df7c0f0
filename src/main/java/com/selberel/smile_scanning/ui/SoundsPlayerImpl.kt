/*
 * Preloads three raw sounds into a SoundPool when constructed and maps the public key constants to
 * the sample ids the pool returns; play looks up a key and plays that sample once at full volume.
 */
package com.selberel.smile_scanning.ui

import android.content.Context
import android.media.SoundPool

import com.selberel.smile_scanning.R

import java.util.HashMap

internal class SoundsPlayerImpl(context: Context): SoundsPlayer {
    companion object {
        const val TAG = "SoundsPlayerManager"
        const val SOUND_ACHIEVEMENT_BELL = 0
        const val SOUND_HAPPY_BELL = 1
        const val SOUND_SHUTTER_CLICK = 2
    }

    /**
     * At most four streams play at once.
     */
    val soundPool: SoundPool = SoundPool.Builder().setMaxStreams(4).build()

    val sounds: MutableMap<Int, Int> = HashMap()

    /**
     * SoundPool loads asynchronously, so a play call soon after construction may stay silent.
     */
    init {
        sounds[SOUND_ACHIEVEMENT_BELL] = soundPool.load(context, R.raw.achievement_bell, 1)
        sounds[SOUND_HAPPY_BELL] = soundPool.load(context, R.raw.happy_bell, 1)
        sounds[SOUND_SHUTTER_CLICK] = soundPool.load(context, R.raw.shutter_click, 1)
    }

    override fun play(sound: Int) {
        // Unknown sound keys are ignored
        sounds[sound]?.let { soundId ->
            soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f)
        }
    }
}
