// Stand-in for the Imaging picture editor (me.kareluo.imaging): the editor itself isn't here, so edit() hands the
// picture back unchanged, as if the user finished without changes.
package me.kareluo.imaging;

import android.content.Context;
import android.graphics.Bitmap;

public class TRSPictureEditor {
    /**
     * The style bit of each editing tool; a style is the OR of the tools it turns on.
     */
    public static final int[] ENABLE_ARRAY = {1, 2, 4, 8, 16, 32, 64, 128, 256};

    /**
     * Picks the editing tools; with no editor here there are no tools to show.
     */
    public static void setStyle(int style) {
    }

    public static void edit(Context context, Bitmap bitmap, EditAdapter adapter) {
        adapter.onComplete(bitmap);
    }

    public abstract static class EditAdapter {
        public abstract void onComplete(Bitmap bitmap);
    }
}
