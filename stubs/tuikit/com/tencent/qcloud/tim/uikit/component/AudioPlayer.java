/*
 * Stand-in for the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): the voice message recorder (Android's
 * MediaRecorder, AAC in an .m4a file in the cache folder) and player (MediaPlayer). A recorder or player that fails,
 * as it can where there is no microphone, reports false to the callback.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;

public class AudioPlayer {
    private static final String TAG = "AudioPlayer";
    private static final AudioPlayer instance = new AudioPlayer();

    private MediaRecorder recorder;
    private Callback recordCallback;
    private String path;
    private long recordStart;
    private int duration;
    private MediaPlayer player;
    private Callback playCallback;

    public static AudioPlayer getInstance() {
        return instance;
    }

    public void startRecord(Callback callback) {
        recordCallback = callback;
        duration = 0;
        File folder = new File(System.getProperty("java.io.tmpdir"), "record");
        folder.mkdirs();
        path = new File(folder, System.currentTimeMillis() + ".m4a").getPath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            recordStart = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            Log.w(TAG, "startRecord failed", e);
            releaseRecorder();
            callback.onCompletion(false);
        }
    }

    /** Ends the recording; getDuration then gives its length in milliseconds (0 when it failed). */
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        boolean success = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when nothing usable was recorded
            Log.w(TAG, "stopRecord failed", e);
            success = false;
        }
        duration = success ? (int) (SystemClock.elapsedRealtime() - recordStart) : 0;
        releaseRecorder();
        recordCallback.onCompletion(success);
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /** Plays the file or URL; the callback hears true at its end, false if it cannot play. stopPlay tells it nothing. */
    public void startPlay(String filePath, Callback callback) {
        stopPlay();
        playCallback = callback;
        try {
            player = new MediaPlayer();
            player.setDataSource(filePath);
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> endPlay(true));
            player.setOnErrorListener((mp, what, extra) -> {
                endPlay(false);
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "startPlay failed", e);
            endPlay(false);
        }
    }

    private void endPlay(boolean success) {
        Callback callback = playCallback;
        stopPlay();
        callback.onCompletion(success);
    }

    public void stopPlay() {
        if (player != null) {
            player.release();
            player = null;
        }
        playCallback = null;
    }

    /** The file of the last recording. */
    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    public interface Callback {

        void onCompletion(Boolean success);
    }
}
