/*
 * Stand-in for the Tencent IM chat UI kit (com.tencent.qcloud.tim.uikit): the emoji panel, a grid of the faces of
 * FaceManager and a delete key, built in code. It has no custom face groups.
 */
package com.tencent.qcloud.tim.uikit.component.face;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class FaceFragment extends Fragment {
    private static final int COLUMNS = 8;
    private OnEmojiClickListener listener;

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (40 * density);
        int padding = (int) (6 * density);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        for (Emoji emoji : FaceManager.getEmojiList()) {
            ImageView face = new ImageView(context);
            face.setImageDrawable(emoji.newDrawable());
            face.setOnClickListener(v -> listener.onEmojiClick(emoji));
            addKey(grid, face, size, padding);
        }
        ImageView delete = new ImageView(context);
        delete.setImageResource(android.R.drawable.ic_input_delete);
        delete.setOnClickListener(v -> listener.onEmojiDelete());
        addKey(grid, delete, size, padding);
        return grid;
    }

    private static void addKey(GridLayout grid, ImageView key, int size, int padding) {
        key.setPadding(padding, padding, padding, padding);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = size;
        params.height = size;
        grid.addView(key, params);
    }

    public interface OnEmojiClickListener {

        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        /**
         * Never called in this stub, whose grid holds only FaceManager's faces and the delete key;
         * the kit's own panel calls it for a face from its custom face groups.
         */
        void onCustomFaceClick(int groupIndex, Emoji emoji);
    }
}
