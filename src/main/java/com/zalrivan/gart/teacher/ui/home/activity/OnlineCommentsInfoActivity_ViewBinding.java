/*
 * Binds the online comment detail screen's views into fields of an OnlineCommentsInfoActivity and
 * sends eleven clickable views to its single setOnClick(View) handler. The constructor resolves
 * each view by resource id under a root view, failing on a missing id or a wrong class, and keeps
 * each clickable view in its own field. unbind() may run once: it nulls the activity's fields,
 * removes the click listeners and forgets the stored views.
 */
package com.zalrivan.gart.teacher.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.weigets.CircleImageView;
import com.zalrivan.gart.teacher.weigets.SnapUpCountDownTimerView;

public class OnlineCommentsInfoActivity_ViewBinding implements Unbinder {
  private OnlineCommentsInfoActivity target;

  /**
   * Only tv_below_status is both an activity field and clickable; the other ten clickable views
   * are held only here, so unbind() can still reach them to detach their listeners.
   */
  private View tvBelowStatusView;

  private View tvBtn1View;

  private View tvBtn2View;

  private View markInfoMoreView;

  private View msgVoiceView;

  private View msgMoreView;

  private View msgMoreBtn1View;

  private View msgMoreBtn2View;

  private View msgMoreBtn3View;

  private View msgMoreBtn4View;

  private View ivVoiceBtnView;

  /**
   * Uses the decor view as the lookup root, so the content layout must already be inflated into
   * the window before this runs.
   */
  public OnlineCommentsInfoActivity_ViewBinding(OnlineCommentsInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom and stop at the first missing or mistyped view, leaving earlier
   * fields set and later ones unassigned; each quoted description names the field or method in
   * that error.
   */
  public OnlineCommentsInfoActivity_ViewBinding(final OnlineCommentsInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The four mark_title ids fill tvTitle1 to tvTitle4 in order.
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.mark_title_1, "field 'tvTitle1'", AppCompatTextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.mark_title_2, "field 'tvTitle2'", AppCompatTextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.mark_title_3, "field 'tvTitle3'", AppCompatTextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.mark_title_4, "field 'tvTitle4'", AppCompatTextView.class);
    // Field names and ids differ in several places: tvStatus comes from tv_type, and tvTitle comes
    // from tv_status_title rather than the tvTitle id, so go by the id when editing the layout.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvStatus'", AppCompatTextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'tvTitle'", AppCompatTextView.class);
    // Found as a plain View so one instance serves both the cast into tvBelowStatus and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_below_status, "field 'tvBelowStatus' and method 'setOnClick'");
    target.tvBelowStatus = Utils.castView(view, R.id.tv_below_status, "field 'tvBelowStatus'", AppCompatTextView.class);
    tvBelowStatusView = view;
    // Debounced: a click that arrives before ButterKnife re-enables clicking is ignored, so a
    // quick double tap calls setOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.tvSendMsg = Utils.findRequiredViewAsType(source, R.id.send_msg, "field 'tvSendMsg'", AppCompatTextView.class);
    target.rvImcgat = Utils.findRequiredViewAsType(source, R.id.mark_msg_rv, "field 'rvImcgat'", RecyclerView.class);
    // etCommend is an editable text field bound to the tv_send_news id, while tvSendMsg comes from
    // send_msg.
    target.etCommend = Utils.findRequiredViewAsType(source, R.id.tv_send_news, "field 'etCommend'", AppCompatEditText.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.input_liner_news, "field 'llInput'", LinearLayout.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.face_btn_news, "field 'ivFace'", ImageView.class);
    target.mInputMoreView = Utils.findRequiredViewAsType(source, R.id.chat_face, "field 'mInputMoreView'", RelativeLayout.class);
    target.llBelow_1 = Utils.findRequiredViewAsType(source, R.id.ll_below_1, "field 'llBelow_1'", LinearLayoutCompat.class);
    target.llBelow_2 = Utils.findRequiredViewAsType(source, R.id.ll_below_2, "field 'llBelow_2'", LinearLayoutCompat.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", AppCompatTextView.class);
    // The view under mark_info_time must be a SnapUpCountDownTimerView; any other class makes this
    // lookup throw.
    target.mTime1 = Utils.findRequiredViewAsType(source, R.id.mark_info_time, "field 'mTime1'", SnapUpCountDownTimerView.class);
    target.llMsgMore = Utils.findRequiredViewAsType(source, R.id.ll_msg_more, "field 'llMsgMore'", LinearLayoutCompat.class);
    target.ivMoreImage = Utils.findRequiredViewAsType(source, R.id.msg_more_iv, "field 'ivMoreImage'", AppCompatImageView.class);
    target.tvMoreText = Utils.findRequiredViewAsType(source, R.id.msg_more_tv, "field 'tvMoreText'", AppCompatTextView.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayoutCompat.class);
    // From here on, views are bound for clicks only; all eleven clickable views share setOnClick,
    // which gets the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.tv_btn_1, "method 'setOnClick'");
    tvBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_2, "method 'setOnClick'");
    tvBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_info_more, "method 'setOnClick'");
    markInfoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_voice, "method 'setOnClick'");
    msgVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_more, "method 'setOnClick'");
    msgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // The four msg_more_btn views each get their own listener instance but call the same handler.
    view = Utils.findRequiredView(source, R.id.msg_more_btn_1, "method 'setOnClick'");
    msgMoreBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_more_btn_2, "method 'setOnClick'");
    msgMoreBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_more_btn_3, "method 'setOnClick'");
    msgMoreBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_more_btn_4, "method 'setOnClick'");
    msgMoreBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_voice_btn, "method 'setOnClick'");
    ivVoiceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is cleared first, so a second call sees null and throws IllegalStateException.
    OnlineCommentsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null.
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.tvStatus = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvBelowStatus = null;
    target.tvSendMsg = null;
    target.rvImcgat = null;
    target.etCommend = null;
    target.llInput = null;
    target.ivFace = null;
    target.mInputMoreView = null;
    target.llBelow_1 = null;
    target.llBelow_2 = null;
    target.tvReason = null;
    target.mTime1 = null;
    target.llMsgMore = null;
    target.ivMoreImage = null;
    target.tvMoreText = null;
    target.llVoice = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped;
    // otherwise a view that outlives unbind() could still call setOnClick.
    tvBelowStatusView.setOnClickListener(null);
    tvBelowStatusView = null;
    tvBtn1View.setOnClickListener(null);
    tvBtn1View = null;
    tvBtn2View.setOnClickListener(null);
    tvBtn2View = null;
    markInfoMoreView.setOnClickListener(null);
    markInfoMoreView = null;
    msgVoiceView.setOnClickListener(null);
    msgVoiceView = null;
    msgMoreView.setOnClickListener(null);
    msgMoreView = null;
    msgMoreBtn1View.setOnClickListener(null);
    msgMoreBtn1View = null;
    msgMoreBtn2View.setOnClickListener(null);
    msgMoreBtn2View = null;
    msgMoreBtn3View.setOnClickListener(null);
    msgMoreBtn3View = null;
    msgMoreBtn4View.setOnClickListener(null);
    msgMoreBtn4View = null;
    // The last stored view: every clickable view is cleared here, so adding one needs its own
    // field, its listener setup in the constructor and a matching pair of lines in this method.
    ivVoiceBtnView.setOnClickListener(null);
    ivVoiceBtnView = null;
  }
}
