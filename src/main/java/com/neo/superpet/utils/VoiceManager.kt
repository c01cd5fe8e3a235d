/*
 * Plays audio from a local file or a server path through one MediaPlayer owned by a process-wide
 * singleton; both play methods hand a path to playUrl, which stops, resets and reloads that
 * player.
 */
package com.neo.superpet.utils

import android.media.MediaPlayer
import java.io.File

class VoiceManager private constructor() {

    private var mMediaPlayer: MediaPlayer? = MediaPlayer()

    fun playFile(audioFile: File?, onEnd: (() -> Unit)? = null) {
        if (audioFile == null) return
        playUrl(audioFile.absolutePath, onEnd)
    }

    // Plays a server-relative audio path.
    fun playPath(path: String?, onEnd: (() -> Unit)? = null) {
        if (path.isNullOrEmpty()) return
        playUrl("http://api.media-host.example/$path", onEnd)
    }

    private fun playUrl(path: String, onEnd: (() -> Unit)? = null) {
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer()
        }
        if (mMediaPlayer!!.isPlaying) {
            mMediaPlayer!!.stop()
        }
        // The listener is replaced on each call, so only the latest request's onEnd runs.
        mMediaPlayer?.setOnCompletionListener { onEnd?.invoke() }
        mMediaPlayer?.reset()
        mMediaPlayer?.setDataSource(path)
        // prepare is synchronous, so the caller waits until the source, local or remote, is ready.
        mMediaPlayer?.prepare()
        mMediaPlayer?.start()
    }


    fun stop() {
        mMediaPlayer?.let {
            if (it.isPlaying) {
                it.stop()
            }
        }
    }

    fun release() {
        stop()
        mMediaPlayer?.release()
        mMediaPlayer = null
    }

    /**
     * The holder object creates the instance on the first access to instant.
     */
    private object Holder {
        val sInstant = VoiceManager()
    }

    companion object {
        val instant: VoiceManager
            get() = Holder.sInstant
    }
}
