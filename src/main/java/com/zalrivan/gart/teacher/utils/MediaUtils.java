/*
 * Keeps a shared registry of ArtMediaPlayer objects so they can all be stopped together:
 * getMediaPlayer creates and records a player, and release stops and releases each recorded player
 * and then empties the list.
 */
package com.zalrivan.gart.teacher.utils;

import com.zalrivan.gart.teacher.weigets.ArtMediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class MediaUtils {
    private static MediaUtils mediaUtils;
    private List<ArtMediaPlayer> mediaPlayers;

    private MediaUtils() {
        mediaPlayers = new ArrayList<>();
    }

    public static MediaUtils getInstance(){
        if (mediaUtils==null){
            mediaUtils = new MediaUtils();
        }
        return mediaUtils;
    }

    /**
     * 添加新的播放器
     * @return
     */
    public ArtMediaPlayer getMediaPlayer(){
        ArtMediaPlayer mp = new ArtMediaPlayer();
        mediaPlayers.add(mp);
        return mp;
    }

    public List<ArtMediaPlayer> getMediaPlayers() {
        return mediaPlayers;
    }

    public void setMediaPlayers(List<ArtMediaPlayer> mediaPlayers) {
        this.mediaPlayers = mediaPlayers;
    }

    /**
     * 停止播放
     */
    public void release(){
        // A null list set through setMediaPlayers is skipped; removeAll with the list itself as
        // argument empties it, so later calls find nothing to release.
        if (mediaPlayers!=null&&mediaPlayers.size()>0){
           for (ArtMediaPlayer mp:mediaPlayers){
               mp.stop();
               mp.release();
           }
           mediaPlayers.removeAll(mediaPlayers);
        }
    }

}
