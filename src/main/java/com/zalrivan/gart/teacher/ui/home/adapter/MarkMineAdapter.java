/*
 * Binds a teacher's order list in three layouts, chosen by item type: video, image grid and
 * appointment text. Every layout shares a header of avatar, customer name, work-type label, status
 * and time. convert fills the header and calls setBtnStatus to derive the status label and the two
 * action buttons from the order status. It then fills the type-specific part, and image orders get
 * a nested three-column grid built by setRvList. Taps on both action buttons go to the adapter's
 * child click listener.
 */
package com.zalrivan.gart.teacher.ui.home.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.MarkMineBean;
import com.zalrivan.gart.teacher.utils.DateUtils;
import com.zalrivan.gart.teacher.utils.GlideUtil;
import com.zalrivan.gart.teacher.utils.JumpHelper;
import com.zalrivan.gart.teacher.weigets.CircleImageView;
import com.zalrivan.gart.teacher.weigets.decoretion.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MarkMineAdapter extends BaseMultiItemQuickAdapter<MarkMineBean.EowsBean, BaseViewHolder> {

    /**
     * Given by the caller and applied to the image frame of every cell in every nested grid, so
     * all cells take the same size.
     */
    private FrameLayout.LayoutParams layoutParams;
    private int status;

    public MarkMineAdapter(List<MarkMineBean.EowsBean> data, FrameLayout.LayoutParams layoutParams, int pageStatus) {
        super(data);
        this.layoutParams = layoutParams;
        this.status = pageStatus;
        // Item types 1000, 1001 and 2001 are layout keys only. The 2001 here is a separate value
        // from the order status 2001 tested in convert and setBtnStatus.
        addItemType(1001, R.layout.item_list_mark_mine_video);
        addItemType(1000, R.layout.item_list_mark_mine_image);
        addItemType(2001, R.layout.item_list_mark_mine_text);
    }


    @Override
    protected void convert(BaseViewHolder helper, MarkMineBean.EowsBean item) {
        AppCompatTextView consult_name_tv = helper.getView(R.id.tv_name);
        AppCompatTextView type_name_tv = helper.getView(R.id.tv_lxwxtype);
        AppCompatTextView status_tv = helper.getView(R.id.tv_type);
        AppCompatTextView date = helper.getView(R.id.tv_time);
        AppCompatTextView time_tv = helper.getView(R.id.tv_time_1);
        CircleImageView headimg = helper.getView(R.id.img_head);
        AppCompatTextView btn1 = helper.getView(R.id.btn_1);
        AppCompatTextView btn2 = helper.getView(R.id.btn_2);
        helper.addOnClickListener(R.id.btn_1)
                .addOnClickListener(R.id.btn_2);

        GlideUtil.loadImgDef(mContext, item.getHeaderimg(), R.drawable.ic_icon_userlogo_defaulte, headimg);
        setBtnStatus(btn1, btn2, status_tv, item.getStatus(), item.getWorktype());
        // Work type 2000 gets one label and any other value gets the other. setBtnStatus applies
        // the same 2000 test when it picks its wording.
        type_name_tv.setText(item.getWorktype() == 2000 ? "作品点评" : "视频连线");
        JumpHelper.setTitleName(consult_name_tv, item.getCustomername());

        // Status 2001 ends with tv_time showing the deadline from getMillisecond as MM/dd HH:mm,
        // and tv_time_1 showing a deadline prefix. Other statuses clear tv_time and show the
        // creation time, year included, in tv_time_1. Both views are written in each branch, so
        // recycled rows carry nothing over.
        if (item.getStatus() == 2001) {
            date.setText(String.format("%s:%s:%s", item.getHour(), item.getMinute(), item.getSecond()));

            date.setText(DateUtils.timeStamp2Date(item.getMillisecond(), "MM/dd HH:mm"));
            time_tv.setText("接单截止:");
        } else {
            date.setText("");
            time_tv.setText(DateUtils.timeStamp2Date(item.getCreatedtimestamp(), "yyyy/MM/dd HH:mm"));
        }
        switch (item.getItemType()) {

            case 1000:
                RecyclerView recyclerImg = helper.getView(R.id.recycler);
                // Touches on the nested grid are forwarded to itemView, so a press on the images
                // is handled as a press on the whole row.
                recyclerImg.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                       return helper.itemView.onTouchEvent(event);
                    }
                });

                List<MarkMineBean.EowsBean.SourcesBean> bbb = new ArrayList<>();
                List<String> aaa = new ArrayList<>();

                for (int i = 0; i < item.getSources().size(); i++) {
                    MarkMineBean.EowsBean.SourcesBean sourcesBean = new MarkMineBean.EowsBean.SourcesBean();
                    sourcesBean.setResourceurl("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2251685202,1682262040&fm=26&gp=0.jpg");
                    aaa.add(item.getSources().get(i).getResourceurl());
                    bbb.add(sourcesBean);
                }
                recyclerImg.setLayoutManager(new GridLayoutManager(mContext, 3));
                // setRvList builds a new inner adapter on every bind, filled with this order's
                // sources.
                setRvList(recyclerImg, item.getSources());
                break;
            case 1001:
                AppCompatImageView imageView = helper.getView(R.id.iv_video);
                GlideUtil.loadImg(mContext, item.getVideo().getImgsrc(), 5, imageView);
                // The video length is formatted by DateUtils.formatTimeS for the duration label.
                helper.setText(R.id.video_time, DateUtils.formatTimeS(item.getVideo().getLength()));

                break;
            case 2001:
                // Joins the formatted month and day, the weekday string from getWeek and
                // getAppointmenttime as returned, with no separators between them.
                helper.setText(R.id.tv_video_time, String.format("%s%s%s"
                        , DateUtils.timeStamp2Date(item.getAppointmentdate(), "MM月dd日")
                        , DateUtils.getWeek(item.getAppointmentdate())
                        , item.getAppointmenttime()));
                break;

        }
    }

    /**
     * Maps an order status to the status label and the two buttons. Status 2001 shows both
     * buttons, 2002–2004 only btn2 and 2005–2008 only btn1. For 2002 the wording depends on
     * worktype: worktype 2000 yields the review pair of labels, and any other value yields the
     * video-call pair. Statuses outside 2001–2008 leave all three views untouched.
     */
    private void setBtnStatus(AppCompatTextView btn1, AppCompatTextView btn2, AppCompatTextView status, int orderstatus, int worktype) {
        String statusName = "";
        switch (orderstatus) {

            case 2001:
                status.setText("待接单");
                btn1.setText("拒绝");
                btn1.setVisibility(View.VISIBLE);
                btn2.setText("接单");
                btn2.setVisibility(View.VISIBLE);
                break;
            case 2002:
                if (worktype == 2000) {
                    status.setText("待点评");
                    statusName = "立即点评";
                } else {
                    status.setText("待连线");
                    statusName = "视频连线";
                }
                btn1.setVisibility(View.GONE);
                btn2.setText(statusName);
                btn2.setVisibility(View.VISIBLE);
                break;
            case 2003:
                if (worktype == 2000) {
                    status.setText("待评价");
                } else {
                    status.setText("待评价");
                }
                btn2.setText("查看详情");
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.VISIBLE);

                break;
            case 2004:
                if (worktype == 2000) {
                    status.setText("已完成");
                } else {
                    status.setText("已完成");
                }
                btn2.setText("查看评价");
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.VISIBLE);
                break;
            case 2005:
                status.setText("已拒绝");
                btn1.setText("删除订单");
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.GONE);
                break;
            case 2006:
                status.setText("已取消");
                btn1.setText("删除订单");
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.GONE);
                break;
            case 2007:
                status.setText("退款中");
                btn1.setText("退款进度");
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.GONE);
                break;
            case 2008:
                status.setText("已退款");
                btn1.setText("退款详情");
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Sets up a three-column grid with a GridItemDecoration and fills it through a fresh anonymous
     * adapter. Each cell applies the shared layoutParams to image_line and loads the source's
     * resourceurl into its image view.
     */
    private void setRvList(RecyclerView recyclerView, List<MarkMineBean.EowsBean.SourcesBean> list) {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.addItemDecoration(new GridItemDecoration(mContext, 0.0F, R.color.mark_bg_f5f6f7));

        BaseQuickAdapter<MarkMineBean.EowsBean.SourcesBean, BaseViewHolder> imgAdapter = new BaseQuickAdapter<MarkMineBean.EowsBean.SourcesBean, BaseViewHolder>(R.layout.item_grid_mark_mine_image) {
            @Override
            protected void convert(BaseViewHolder helper, MarkMineBean.EowsBean.SourcesBean item) {
                FrameLayout image_line = helper.getView(R.id.image_line);
                AppCompatImageView imageView = helper.getView(R.id.image);
                image_line.setLayoutParams(layoutParams);
                GlideUtil.loadImg(mContext, item.getResourceurl(), 3, imageView);
            }
        };
        recyclerView.setAdapter(imgAdapter);
        imgAdapter.setNewData(list);
    }

    /**
     * 定义接口回调
     */
    public OnImageOnClickListener onImageOnClickListener;

    public void setOnImageOnClickListener(OnImageOnClickListener onImageOnClickListener) {
        this.onImageOnClickListener = onImageOnClickListener;
    }


    public interface OnImageOnClickListener {

        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
