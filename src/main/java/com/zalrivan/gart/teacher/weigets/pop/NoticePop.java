/*
 * A confirmation popup that shows a message with confirm and cancel buttons. It fills the width,
 * uses PopAnimation and is built with setFocusAndOutsideEnable(false). Confirm calls
 * OnNoticeListenner.onComfirm if one is set and then closes; cancel only closes.
 */
package com.zalrivan.gart.teacher.weigets.pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.weigets.pop.base.BasePopup;

public class NoticePop extends BasePopup<NoticePop> {
    private AppCompatTextView tvComfirm,tvCancel,tvMessage;
    public NoticePop(Context context){
        setContext(context);
    }
    @Override
    protected void initAttributes() {
         setContentView(R.layout.pop_notice,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                 .setFocusAndOutsideEnable(false)
                 .setAnimationStyle(R.style.PopAnimation);

    }

    @Override
    protected void initViews(View view, NoticePop noticePop) {
        tvComfirm=view.findViewById(R.id.tv_comfirm);
        tvCancel=view.findViewById(R.id.tv_cancel);
        tvMessage=view.findViewById(R.id.tv_message);
        setListenner();
    }

    public void show(View view,int gravity,String message){
        // Offsets are zero, so gravity alone picks the position within the window that holds view.
        showAtLocation(view,gravity,0,0);
        // The views exist once the popup has been shown.
        tvMessage.setText(message);
    }

    private void setListenner(){
        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNoticeListenner!=null){
                    onNoticeListenner.onComfirm();
                }
                dismiss();
            }
        });
        // Cancel dismisses without any callback.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnNoticeListenner(OnNoticeListenner onNoticeListenner) {
        this.onNoticeListenner = onNoticeListenner;
    }

    /**
     * May be null; confirm then only closes the popup.
     */
    private OnNoticeListenner onNoticeListenner;
    /**
     * Called before the popup is dismissed.
     */
    public interface OnNoticeListenner{void onComfirm();}
}
