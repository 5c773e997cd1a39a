package com.zalrivan.gart.teacher.weigets;

import android.media.MediaPlayer;

/**
 * MediaUtils 统一管理、统一停止的播放器
 */
public class ArtMediaPlayer extends MediaPlayer {
}
