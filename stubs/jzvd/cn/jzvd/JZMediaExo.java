// Stand-in for the ExoPlayer engine of the JiaoZi video player (cn.jzvd.JZMediaExo): plays on the player's own
// MediaPlayer engine (JZMediaSystem of jiaozivideoplayer 7.4.2), speed changes included.
package cn.jzvd;

public class JZMediaExo extends JZMediaSystem {

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
