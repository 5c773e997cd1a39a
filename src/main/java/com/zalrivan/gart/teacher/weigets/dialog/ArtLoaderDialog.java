/*
 * Shows a modal loading dialog with a loading view and an optional caption. Both constructors
 * apply a custom dialog style, stop outside touches from closing it and remove the background dim.
 * onCreate inflates the layout and finds the loading view. After that, show calls start on the
 * loading view and dismiss calls cancel on it.
 */
package com.zalrivan.gart.teacher.weigets.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.weigets.ArtLodingView;

public class ArtLoaderDialog extends AppCompatDialog {
    private ArtLodingView artLodingView;
    /**
     * Optional caption. When CheckUtil.isNotEmpty rejects it, the layout's own text is left as it
     * is.
     */
    private String text;
    public ArtLoaderDialog(Context context) {
        super(context, R.style.Dialog_CustomDialog);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        if (window != null) {
            // A dim amount of 0 leaves the screen behind the dialog undimmed.
            window.setDimAmount(0f);
        }
    }

    public ArtLoaderDialog(Context context, String text) {
        super(context, R.style.Dialog_CustomDialog);
        setCanceledOnTouchOutside(false);
        this.text = text;
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(0f);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_artloader, null);
        setContentView(view);
        if (CheckUtil.isNotEmpty(text)){
            AppCompatTextView contentTextView = view.findViewById(R.id.text);
            // Appends "……" to the caption, so "Loading" is shown as "Loading……".
            contentTextView.setText(text+"……");
        }
        artLodingView = view.findViewById(R.id.artloding);


    }

    @Override
    public void show() {
        // On the first call, super.show creates the dialog and runs onCreate, so artLodingView is
        // already found when the null check below runs.
        super.show();
        if (artLodingView != null){
            artLodingView.start();
        }
    }

    @Override
    public void dismiss() {
        // The null check covers a dismiss before the dialog was ever shown, when onCreate has not
        // yet run.
        super.dismiss();
        if (artLodingView != null){
            artLodingView.cancel();
        }
    }
}
