/*
 * When playback completes, it clears the load task's playing flag. It then stops playback if
 * stopOnComplete is set, and otherwise calls start() on the video view again.
 */
package com.dalvavel;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	VideoCompletionListener(ActivityGroupWall.LoadVideoTask parent) {
		this.owner = parent;
	}
	@Override
	public void onCompletion(MediaPlayer arg0) {

		owner.isPlaying = false;
		if (owner.stopOnComplete) {
			owner.videoView.stopPlayback();
		} else
			owner.videoView.start();
	}

	final ActivityGroupWall.LoadVideoTask owner;
}
