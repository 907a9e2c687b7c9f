/*
 * When playback finishes, clears the task's started flag. It then stops the video if completed is
 * set and otherwise starts it again, so playback repeats until completed becomes true.
 */
package com.dalvavel;

import android.media.MediaPlayer;

	class VideoCompletionListener2 implements MediaPlayer.OnCompletionListener {

		final com.dalvavel.ActivityHome.VideoPlayTask owner;

		VideoCompletionListener2(ActivityHome.VideoPlayTask owner) {
			this.owner = owner;
		}

		public void onCompletion(MediaPlayer mp)
		{
			owner.started = false;
			if (owner.completed) {
				owner.videoView.stopPlayback();
			} else {
				owner.videoView.start();
			}
		}
	}
