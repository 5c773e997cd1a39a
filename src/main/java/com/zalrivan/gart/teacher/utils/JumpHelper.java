/*
 * Shared static helpers used across screens. They build empty-state and header views for lists and
 * adapters, trim or strike through text, and run a five-star rating picker. They also size images
 * loaded through Glide, build MagicIndicator tab bars that drive a ViewPager, and check network
 * and location permission. Other helpers set up WebViews, compute distance labels, and start or
 * stop the location service. Several methods read the logged-in user through AppDataManager, so
 * user info must be loaded before they run. The rating picker keeps its state in public static
 * fields: getStarsNumm resets them, its click listeners update them, and getStarsNum reads them,
 * so every rating group on screen shares one score.
 */
package com.zalrivan.gart.teacher.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.appmanager.AppDataManager;
import com.zalrivan.gart.teacher.event.UserRefreshEvent;
import com.zalrivan.gart.teacher.service.LocationService;
import com.zalrivan.gart.teacher.ui.home.face.FaceSetActivity;
import com.zalrivan.gart.teacher.ui.home.face.OnlineSetActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.ApplyForOpenServiceActivity;
import com.zalrivan.gart.teacher.ui.mine.activity.ApplyStatusActivity;
import com.zalrivan.gart.teacher.weigets.customview.RoundIndicaor;
import com.zalrivan.gart.teacher.weigets.customview.TextPageTitle;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static except toggleEllipsize, so an instance is needed only to call that one
 * method.
 */
public class JumpHelper {
    /**
     * String constants used as keys elsewhere; mPageNum and mPageSize hold parameter names, not
     * page counters, despite their field-style prefix.
     */
    public static final String USERINFO = "userInfo";
    public static final String ORDER_ID = "order_id";
    public static final String mPageNum = "pageNum";
    public static final String mPageSize = "pageSize";

    /**
     * Button labels. setNullService writes the same texts as literals and its click listener
     * dispatches by comparing the button's text with them, so editing these constants alone
     * changes neither the labels nor that dispatch.
     */
    public static final String BTN_NAME_1 = "申请开通";
    public static final String BTN_NAME_2 = "查看详情";
    public static final String BTN_NAME_3 = "服务设置";
    public static final String BTN_NAME_4 = "暂无订单";

    public static final String HOME_TITLE_0 = "推荐";
    public static final String HOME_TITLE_1 = "音乐";
    public static final String HOME_TITLE_2 = "美术";
    public static final String HOME_TITLE_3 = "书法/篆刻";
    public static final String HOME_TITLE_4 = "舞蹈";
    public static final String HOME_TITLE_5 = "其他";

    /**
     * homeTopName and homeTopImage are parallel arrays: entry i of one pairs with entry i of the
     * other, so both must keep four entries in the same order.
     */
    public static final String[] homeTopName = {"在线课程", "线上点评", "1v1面授", "线下培训"};
    public static final int[] homeTopImage = {R.drawable.ic_home_top_1, R.drawable.ic_home_top_2,
            R.drawable.ic_home_top_3, R.drawable.ic_home_top_4};
    public static final String[] teacherSort = {"全部", "在线课程", "面授课程"};
    /**
     *  联系我们跳转参数
     */
    public static final String CHAT_INFO = "chatInfo";
    public static final String CHAT_USER_ID = "831535091384582144"; // 固定值
    public static final String CHAT_ORDER_1 = "1000011"; //  待确定/ 服务中联系我们   3
    public static final String CHAT_ORDER_2 = "1000012"; //  评价待回复和已完成评价联系我们  4
    public static final String CHAT_ORDER_3 = "1000013"; //  退款中联系我们 5
    public static final String CHAT_ORDER_4 = "1000014"; //  已完成/已退款联系我们
    public static final String CHAT_ORDER_5 = "1000015"; //  系统取消自动退款联系我们 6
    public static final String CHAT_ORDER_6 = "1000016"; //  投诉取消 7
    public static final String CHAT_ORDER_9 = "1000019"; //  投诉取消 7
    public static final String CHAT_ORDER_7 = "1000017"; //  其他事宜
    public static final String CHAT_ORDER_8 = "1000018"; //  未知订单
    public static final String CHAT_ORDER_20 = "1000020"; //  没有订单的时候，列表的客服咨询
    public static final String MSG_TEXT_LINK_ORDER = "text_link_Order"; //消息事件固定参数

    public static final String PRICE_¥ = "¥";//固定标识符

    /**
     * These are the status codes setNullService branches on: 1000 gives the pending-review state,
     * 1001 the failed state, 1002 the approved state, and any other value the apply state.
     */
    public static final int LOVE_STATUS_1000 = 1000;
    public static final int LOVE_STATUS_1001 = 1001;
    public static final int LOVE_STATUS_1002 = 1002;
    public static final int LOVE_STATUS_1003 = 1003;
    /**
     * 标签打开参数/通知未读
     */
    public static final int MARK_ORDER_2001 = 2001; //  底部订单
    public static final int MARK_ORDER_2002 = 2002; //  底部点友圈
    public static final int MARK_ORDER_2003 = 2003; //  底部我的
    public static final int MARK_ORDER_2004 = 2004;
    public static final int MARK_ORDER_2005 = 2005;
    public static final int MARK_ORDER_2006 = 2006;
    public static final int MARK_ORDER_2007 = 2007;
    public static final int MARK_ORDER_2008 = 2008;

    //0.未开通  1000.审核中 1001.审核失败  1002成功
    public static final int MARK_WORK_TYPE_2000 = 2000;//线下培训未开通
    /**
     * These share values with LOVE_STATUS_1000 and LOVE_STATUS_1001, and MARK_WORK_TYPE_2001
     * equals MARK_ORDER_2001, so a switch that mixes these groups would have duplicate case
     * labels.
     */
    public static final int MARK_WORK_TYPE_STAYSU_1000 = 1000; //线下培训审核中
    public static final int MARK_WORK_TYPE_STAYSU_1001 = 1001; //线下培训审核失败
    public static final int MARK_WORK_TYPE_2001 = 2001; //线下培训成功

    /**
     *  订单页面已完成距离评论的时间
     */
    public static final int STAND_TYPE = -1;
    public static final int STAND_TYPE_0 = 0;
    public static final int STAND_TYPE_1 = 1;
    public static final int STAND_TYPE_2 = 2;
    public static final int STAND_TYPE_3 = 3;
    public static final int STAND_TYPE_4 = 4;
    public static final int STAND_TYPE_5 = 5;

    /**
     * Horizontal padding in dp on each side of every tab title; both setIndicator overloads
     * convert it with SizeUtils.dp2px. It is static and not final, so a change affects every title
     * created afterwards.
     */
    private static int mPadding = 12;// 导航点间隔

    /**
     * Styles a two-title header: mMarkTitle1 gets the full colour in bold, mMarkTitle2 the _15
     * colour in normal weight. mMarkTitle1 may be null and is then left alone, but mMarkTitle2 is
     * dereferenced without a check and must not be null.
     */
    public static void setMarkTitleTv(Context context,TextView mMarkTitle1,TextView mMarkTitle2){
        if (mMarkTitle1 != null) {
            mMarkTitle1.setTextColor(ContextCompat.getColor(context, R.color.mark_indicator_2d2d2d));
            mMarkTitle1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        mMarkTitle2.setTextColor(ContextCompat.getColor(context, R.color.mark_indicator_2d2d2d_15));
        mMarkTitle2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    public static View setNullRvHome(Context mContext, String str_txt){
        // Inflated with a null parent, so root layout params from the XML are not applied; the
        // caller must attach the returned view itself.
        View nullView = LayoutInflater.from(mContext).inflate(R.layout.emptyv2_layout_home_new, null);
        AppCompatImageView ivEmptyImg = nullView.findViewById(R.id.iv_emptyimg);
        AppCompatTextView ivEmptyTxt = nullView.findViewById(R.id.tv_emptytxt);
        // The image is hidden on every call, so this variant always shows text only.
        ivEmptyImg.setVisibility(View.GONE);
        // Text that CheckUtil.isNotEmpty rejects is replaced by the default "暂无内容" label, so the
        // view never shows a blank message.
        if (CheckUtil.isNotEmpty(str_txt)){
            ivEmptyTxt.setText(str_txt);
        }else {
            ivEmptyTxt.setText("暂无内容");
        }
        return nullView;
    }

    /**
     * Puts the adapter into an empty state. With isLoading true the image is hidden and the
     * spinner shown, and ivSource_drawable is not used; otherwise the drawable is shown and the
     * spinner hidden.
     */
    public static void setAdapterView(Context mContext,BaseQuickAdapter baseQuickAdapter,String str_mag,Drawable ivSource_drawable,boolean isLoading){
        View nullView = LayoutInflater.from(mContext).inflate(R.layout.view_empty, null);
        AppCompatTextView ivEmptyTxt = nullView.findViewById(R.id.textView_msg);
        ivEmptyTxt.setText(str_mag);

        if (isLoading){
            nullView.findViewById(R.id.imageView_img).setVisibility(View.GONE);
            nullView.findViewById(R.id.progressBar_loading).setVisibility(View.VISIBLE);
        }else {
            ((ImageView)nullView.findViewById(R.id.imageView_img)).setImageDrawable(ivSource_drawable);
            nullView.findViewById(R.id.imageView_img).setVisibility(View.VISIBLE);
            nullView.findViewById(R.id.progressBar_loading).setVisibility(View.GONE);
        }
        // The data list is cleared before the empty view is set, so the adapter reports no items
        // and shows the empty view in their place; notifyDataSetChanged then redraws the list with
        // that view.
        baseQuickAdapter.getData().clear();
        baseQuickAdapter.setEmptyView(nullView);
        baseQuickAdapter.notifyDataSetChanged();
    }

    /**
     * 广告占位
     * @param mContext
     * @return
     */
    public static View setHeadRv(Context mContext){
        // Each call inflates a new view with no parent, so a view returned here can be added to
        // only one parent.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.head_layout, null);
        return headerView;
    }
    /**
     * Inflates the same head_layout as setHeadRv and returns an equivalent new view.
     */
    public static View setHeadRv_6dp(Context mContext){
        View nullView = LayoutInflater.from(mContext).inflate(R.layout.head_layout, null);
        return nullView;
    }

    /**
     * 设置中划线
     * @param fatText
     */
    public static void setTextLine(TextView fatText) {
        // Adds strike-through to the paint flags already set.
        fatText.getPaint().setFlags(fatText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * 公共全局状态
     * @param mContext
     * @param ivSource_drawable
     * @param str_txt
     * @return
     */
    public static View setNullRv(Context mContext,int ivSource_drawable,String str_txt){
        // The image is always set from the given resource id, so that id must point to a drawable;
        // the text falls back to the default label as in setNullRvHome.
        View nullView = LayoutInflater.from(mContext).inflate(R.layout.emptyv2_layout, null);
        AppCompatImageView ivEmptyImg = nullView.findViewById(R.id.iv_emptyimg);
        AppCompatTextView ivEmptyTxt = nullView.findViewById(R.id.tv_emptytxt);
        ivEmptyImg.setImageResource(ivSource_drawable);
        if (CheckUtil.isNotEmpty(str_txt)){
            ivEmptyTxt.setText(str_txt);
        }else {
            ivEmptyTxt.setText("暂无内容");
        }
        return nullView;
    }

    /**
     * 服务设置/订单状态
     * @param mContext
     * @param fIs
     * @param str_name
     * @return
     */
    public static View setNullService(Context mContext,String fIs,int str_name,int flat,String flag_order){
        // Builds a new empty-state view for the service and order screens from fIs, the status
        // code str_name and flag_order. The status matters only when fIs is "Y". In any other case
        // the view shows the open-service text with the apply button.
        View nullView = LayoutInflater.from(mContext).inflate(R.layout.emptyv2_set_layout, null);
        AppCompatTextView ivEmptyTxt = nullView.findViewById(R.id.tv_emptytxt);
        AppCompatTextView ivEmptyBtn = nullView.findViewById(R.id.tv_btn);
        AppCompatImageView ivEmptyImg = nullView.findViewById(R.id.iv_emptyimg);
        if ("Y".equals(fIs)){
            // Status 1000 and 1001 both show the details button and differ only in text and image;
            // status 1002 depends on flag_order; any other status falls to the apply state.
            if (str_name == LOVE_STATUS_1000){
                ivEmptyTxt.setText("已提交认证，待审核");
                ivEmptyBtn.setVisibility(View.VISIBLE);
                ivEmptyImg.setImageResource(R.drawable.ic_null_set_service_3_bg);
                ivEmptyBtn.setText("查看详情");
            }else if (str_name == LOVE_STATUS_1001){
                ivEmptyTxt.setText("认证未通过");
                ivEmptyBtn.setVisibility(View.VISIBLE);
                ivEmptyImg.setImageResource(R.drawable.ic_null_set_service_4_bg);
                ivEmptyBtn.setText("查看详情");
            }else if (str_name == LOVE_STATUS_1002){
                // With status 1002, flag_order "Y" means the no-orders state with the button
                // hidden; any other flag_order shows the service-settings button.
                if ("Y".equals(flag_order)){
                    ivEmptyTxt.setText("暂无订单");
                    ivEmptyBtn.setVisibility(View.GONE);
                    ivEmptyImg.setImageResource(R.drawable.ic_null_home_order);
                }else {
                    ivEmptyTxt.setText("完成服务设置即可接单");
                    ivEmptyBtn.setVisibility(View.VISIBLE);
                    ivEmptyImg.setImageResource(R.drawable.ic_null_set_service_2_bg);
                    ivEmptyBtn.setText("服务设置");
                }
            }else {
                ivEmptyTxt.setText("开通服务即可接单");
                ivEmptyBtn.setVisibility(View.VISIBLE);
                ivEmptyImg.setImageResource(R.drawable.ic_null_set_service_bg);
                ivEmptyBtn.setText("申请开通");
            }
        }else {
            ivEmptyTxt.setText("开通服务即可接单");
            ivEmptyBtn.setVisibility(View.VISIBLE);
            ivEmptyImg.setImageResource(R.drawable.ic_null_set_service_bg);
            ivEmptyBtn.setText("申请开通");
        }
        // The click action is chosen from the button's current text, not from the branch taken
        // above, so the labels set above and the strings compared here must stay identical. For
        // example, status 1002 with flag_order "N" sets "服务设置", and a tap then opens
        // OnlineSetActivity when flat is 0 and FaceSetActivity for any other flat.
        ivEmptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ivEmptyBtn.getText().toString().trim().equals("申请开通")){
                    mContext.startActivity(new Intent(mContext,ApplyForOpenServiceActivity.class));
                }else if (ivEmptyBtn.getText().toString().trim().equals("查看详情")){
                    // The audit status is read from AppDataManager when the button is tapped, not
                    // taken from str_name, so it reflects the user info held at that moment.
                    ApplyStatusActivity.getInstance(mContext,AppDataManager.getUserInfo().getAuditing().getStatus());
                }else if (ivEmptyBtn.getText().toString().trim().equals("服务设置")){
                    if (flat == 0){
                        mContext.startActivity(new Intent(mContext,OnlineSetActivity.class));
                    }else {
                        mContext.startActivity(new Intent(mContext,FaceSetActivity.class));
                    }
                }
            }
        });
        return nullView;
    }
    /**
     * 长度限制
     * @param name 商品名称：超过7个字截断
     */
    public static void setTitleName(TextView tv_goods_name,String name) {
        // Length is counted in Java chars. A 9-char name shows its first 7 chars plus "...", 10
        // chars in all; a name of exactly 7 is shown whole. Names that CheckUtil.isNotEmpty
        // rejects clear the text.
        if (CheckUtil.isNotEmpty(name)) {
            if (name.length() > 7) {
                tv_goods_name.setText(name.substring(0, 7) + "...");
            } else {
                tv_goods_name.setText(name);
            }
        } else {
            tv_goods_name.setText("");
        }
    }

    /**
     * 线下培训长度限制
     * @param name 商品名称：超过11个字截断
     */
    public static void setTitleNameFace(TextView tv_goods_name,String name) {
        // Same rule as setTitleName with a limit of 11: a 15-char name shows 11 chars plus "...",
        // and 11 or fewer are shown whole.
        if (CheckUtil.isNotEmpty(name)) {
            if (name.length() > 11) {
                tv_goods_name.setText(name.substring(0, 11) + "...");
            } else {
                tv_goods_name.setText(name);
            }
        } else {
            tv_goods_name.setText("");
        }
    }

    public static boolean isHomeOnlineBoo(){
        // True only when the auditing flag is "Y", the audit status is 1002 and the scheduling
        // flag is "Y". Writing "Y".equals lets the flags be null, but getAuditing() is
        // dereferenced once the first flag is "Y", so it must return non-null in that case.
        return "Y".equals(AppDataManager.getUserInfo().getAuditingflag()) && AppDataManager.getUserInfo().getAuditing().getStatus()==1002 && "Y".equals(AppDataManager.getUserInfo().getSchedulingflag());
    }

    public static boolean isHomeFaceBoo(){
        // Same idea for the face-to-face service, but the face scheduling flag is tested before
        // the status. Because && short-circuits, getAuditing() is reached only when both flags are
        // "Y".
        return "Y".equals(AppDataManager.getUserInfo().getAuditingflag()) && "Y".equals(AppDataManager.getUserInfo().getSchedulingfaceflag()) && AppDataManager.getUserInfo().getAuditing().getStatus()==1002;
    }

    /**
     * 服务设置/订单状态
     * @param mContext
     * @return
     */
    public static View setNullHomeOnline(Context mContext,View view,int status,int flat,String flag_order){
        // Fills the view it is given rather than inflating one, and returns that same view.
        // mContext is not read.
        RelativeLayout rvEmptyImg = view.findViewById(R.id.rv_emptyimg);
        AppCompatTextView ivEmptyTxt = view.findViewById(R.id.tv_emptytxt);
        AppCompatTextView ivEmptyBtn = view.findViewById(R.id.tv_btn);
        AppCompatImageView ivEmptyImg = view.findViewById(R.id.iv_emptyimg);

        if ("Y".equals(flag_order)){
            if (status == 1002){
                ivEmptyTxt.setText("暂无订单");
                ivEmptyBtn.setVisibility(View.GONE);
                ivEmptyImg.setImageResource(R.drawable.ic_null_home_order);
            }else {
                ivEmptyTxt.setText("开通服务即可接单");
                ivEmptyBtn.setVisibility(View.VISIBLE);
                ivEmptyImg.setImageResource(R.drawable.ic_null_set_service_bg);
            }
        }else {
            ivEmptyTxt.setText("开通服务即可接单");
            ivEmptyBtn.setVisibility(View.VISIBLE);
            ivEmptyImg.setImageResource(R.drawable.ic_null_set_service_bg);
        }

        // The final state depends only on status and flag_order. Status 1002 with flag_order "Y"
        // shows the no-orders text with the button hidden. Every other combination shows the
        // open-service text and image with the button visible, for example status 1000 with "Y",
        // or 1002 with "N".
        if (status == 1002){
            if ("Y".equals(flag_order)){
                ivEmptyTxt.setText("暂无订单");
                ivEmptyBtn.setVisibility(View.GONE);
                ivEmptyImg.setImageResource(R.drawable.ic_null_home_order);
            }else {
                ivEmptyTxt.setText("开通服务即可接单");
                ivEmptyBtn.setVisibility(View.VISIBLE);
                ivEmptyImg.setImageResource(R.drawable.ic_null_set_service_bg);
            }
        }else {
            ivEmptyTxt.setText("开通服务即可接单");
            ivEmptyBtn.setVisibility(View.VISIBLE);
            ivEmptyImg.setImageResource(R.drawable.ic_null_set_service_bg);
        }
        // The button only logs which opening flow it stands for, chosen by flat: 0 logs the
        // online-review message and any other value the 1v1 message. It starts no activity.
        ivEmptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flat == 0){
                    LogUtil.e("去线上点评开通");
                }else {
                    LogUtil.e("去1v1面授开通");
                }
            }
        });
        return view;
    }


    /**
     * 公共全局状态
     * @param mContext
     * @param ivSource_drawable
     * @param str_txt
     * @return
     */
    public static View setNullRv(Context mContext,Drawable ivSource_drawable,String str_txt){
        // With a null drawable the image view is hidden, so a text-only state is possible. A
        // literal null argument picks this overload, because the int overload cannot take null.
        View nullView = LayoutInflater.from(mContext).inflate(R.layout.emptyv2_layout, null);
        AppCompatImageView ivEmptyImg = nullView.findViewById(R.id.iv_emptyimg);
        AppCompatTextView ivEmptyTxt = nullView.findViewById(R.id.tv_emptytxt);
        if (ivSource_drawable!=null){
            ivEmptyImg.setImageDrawable(ivSource_drawable);
        }else {
            ivEmptyImg.setVisibility(View.GONE);
        }
        if (CheckUtil.isNotEmpty(str_txt)){
            ivEmptyTxt.setText(str_txt);
        }else {
            ivEmptyTxt.setText("暂无内容");
        }
        return nullView;
    }
    /**
     * 公共全局状态 下拉刷新后状态
     * @param mContext
     * @param ivSource_drawable
     * @param str_txt
     * @return
     */
    public static View setNullRvNo(Context mContext,Drawable ivSource_drawable,String str_txt){
        // Same logic as the Drawable setNullRv; only the inflated layout differs, here
        // emptyv2_no_layout.
        View nullView = LayoutInflater.from(mContext).inflate(R.layout.emptyv2_no_layout, null);
        AppCompatImageView ivEmptyImg = nullView.findViewById(R.id.iv_emptyimg);
        AppCompatTextView ivEmptyTxt = nullView.findViewById(R.id.tv_emptytxt);
        if (ivSource_drawable!=null){
            ivEmptyImg.setImageDrawable(ivSource_drawable);
        }else {
            ivEmptyImg.setVisibility(View.GONE);
        }
        if (CheckUtil.isNotEmpty(str_txt)){
            ivEmptyTxt.setText(str_txt);
        }else {
            ivEmptyTxt.setText("暂无内容");
        }
        return nullView;
    }

    /**
     * 设置中划线
     */
    public static void setTextLine(AppCompatTextView tv_nor_price_str) {
        // Same as above: adds strike-through to the paint flags already set.
        tv_nor_price_str.getPaint().setFlags(tv_nor_price_str.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }



    /**
     * @param typeName 课程类型
     * @return
     */
    public static String getTypeName(String typeName) {
        // A null typeName throws NullPointerException; any non-null value, whatever it holds,
        // returns the same fixed label.
        Objects.requireNonNull(typeName);
        return "音乐全类";
    }
    /**
     * 消息通知 全局内容推送
     * @param msgText msg_str
     * @param statue 0:服务开通
     *               1: 认证中
     *               2：认证失败
     *               3：认证成功
     * @return
     */
    public static String getCustomText(String msgText,int statue) {
        // Builds a JSON string with five keys: businessID set to MSG_TEXT_LINK_ORDER, text, an
        // empty ordStatue, statue and version 0. For msgText "hi" and statue 2 the object holds
        // businessID "text_link_Order", text "hi", ordStatue "", statue 2 and version 0. A null
        // msgText leaves the text key out, because JSONObject.put with a null value removes the
        // key.
        JSONObject mCustomObj = new JSONObject();
        try {
            mCustomObj.put("businessID",MSG_TEXT_LINK_ORDER);
            mCustomObj.put("text",msgText);
            mCustomObj.put("ordStatue","");
            mCustomObj.put("statue",statue);
            mCustomObj.put("version",0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mCustomObj.toString();
    }

    /**
     * 避免参数出现异常的情况不传参数
     * @return Map
     */
    public static Map getMap() {
        // Returns a new, empty, mutable raw HashMap on each call, so callers never share one map.
        return new HashMap<>();
    }

    /**
     * 防止参数出现restful格式的问题，通过list格式传参
     */
    public static List<String> getRequestParam(String searchContent) {
        List<String> courseList = new ArrayList<>();
        // Full-width commas become ASCII commas after trimming, so both separators split alike.
        // The parts themselves are not trimmed, so "a, b" yields "a" and " b".
        searchContent = searchContent.trim().replace('，', ',');
        // String.split drops trailing empty strings: "a,b," gives [a, b], but ",a" gives ["",
        // "a"], and an empty input gives [""]. A null searchContent throws at trim.
        String[] barAry = searchContent.split(",");
        for (String part : barAry) {
            courseList.add(part);
        }
        // distinct keeps the first occurrence of each value in order. For example " a，b,a " trims
        // to "a，b,a", becomes "a,b,a", splits to [a, b, a] and returns [a, b].
        return courseList.stream().distinct().collect(Collectors.toList());
    }

    /**
     * Per-star toggle flags, one for each star. True means the next tap on that star gives its
     * whole value, false that it gives the half value. Every rating group set up through
     * getStarsNumm shares them.
     */
    public static boolean isOncik_1 = true;
    public static boolean isOncik_2 = true;
    public static boolean isOncik_3 = true;
    public static boolean isOncik_4 = true;
    public static boolean isOncik_5 = true;
    /**
     * Reset each time the stars are set up. It reads 10.0 until a star has
     * been tapped.
     */
    public static double starsNumm = 10.0;
    /**
     * 0.评价星星
     */
    public static void getStarsNumm(AppCompatImageView iv_1,AppCompatImageView iv_2,AppCompatImageView iv_3,AppCompatImageView iv_4,AppCompatImageView iv_5){
        // Resets all flags and the shared score, then attaches one listener per star. It does not
        // change any image, so the caller must draw the initial stars. Tapping star n (1 to 5)
        // fills the stars before it, empties the stars after it, and toggles star n between full
        // (score n) and half (score n - 0.5).
        isOncik_1 = true;
        isOncik_2 = true;
        isOncik_3 = true;
        isOncik_4 = true;
        isOncik_5 = true;
        starsNumm = 10.0;
        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // First tap on star 1: score 1, star full, flag false. Second tap: score 0.5, half
                // image, flag true. A third tap gives 1 again.
                if (isOncik_1){
                    starsNumm = 1;
                    setStarsIvSel(iv_1,0);
                    isOncik_1 = false;
                }else {
                    starsNumm = 0.5;
                    setStarsIvSel(iv_1,3);
                    isOncik_1 = true;
                }
                // The other stars' flags are reset, so a tap on a new star always starts at its
                // whole value. For example, after star 4 shows half, tapping star 2 gives 2, not
                // 1.5.
                isOncik_2 = true;
                isOncik_3 = true;
                isOncik_4 = true;
                isOncik_5 = true;
                setStarsIvSel(iv_2,1);
                setStarsIvSel(iv_3,1);
                setStarsIvSel(iv_4,1);
                setStarsIvSel(iv_5,1);
            }
        });
        iv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOncik_2){
                    starsNumm = 2;
                    setStarsIvSel(iv_2,0);
                    isOncik_2 = false;
                }else {
                    starsNumm = 1.5;
                    setStarsIvSel(iv_2,3);
                    isOncik_2 = true;
                }
                isOncik_1 = true;
                isOncik_3 = true;
                isOncik_4 = true;
                isOncik_5 = true;
                // Stars before the tapped one are always drawn full and stars after it empty,
                // whatever their earlier state.
                setStarsIvSel(iv_1,0);
                setStarsIvSel(iv_3,1);
                setStarsIvSel(iv_4,1);
                setStarsIvSel(iv_5,1);
            }
        });
        iv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOncik_3){
                    starsNumm = 3;
                    setStarsIvSel(iv_3,0);
                    isOncik_3 = false;
                }else {
                    starsNumm = 2.5;
                    setStarsIvSel(iv_3,3);
                    isOncik_3 = true;
                }
                isOncik_1 = true;
                isOncik_2 = true;
                isOncik_4 = true;
                isOncik_5 = true;
                // Trace: tap star 3 gives score 3 with stars 1 to 3 full; tap star 3 again gives
                // 2.5 with star 3 half; then tap star 5 gives 5 with stars 1 to 5 full.
                setStarsIvSel(iv_1,0);
                setStarsIvSel(iv_2,0);
                setStarsIvSel(iv_4,1);
                setStarsIvSel(iv_5,1);
            }
        });
        iv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isOncik_4){
                    starsNumm = 4;
                    setStarsIvSel(iv_4,0);
                    isOncik_4 = false;
                }else {
                    starsNumm = 3.5;
                    setStarsIvSel(iv_4,3);
                    isOncik_4 = true;
                }
                isOncik_1 = true;
                isOncik_2 = true;
                isOncik_3 = true;
                isOncik_5 = true;
                setStarsIvSel(iv_1,0);
                setStarsIvSel(iv_2,0);
                setStarsIvSel(iv_3,0);
                setStarsIvSel(iv_5,1);
            }
        });
        iv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Star 5 has no later stars to empty, so only stars 1 to 4 are redrawn full below.
                if (isOncik_5){
                    starsNumm = 5;
                    setStarsIvSel(iv_5,0);
                    isOncik_5 = false;
                }else {
                    starsNumm = 4.5;
                    setStarsIvSel(iv_5,3);
                    isOncik_5 = true;
                }

                isOncik_1 = true;
                isOncik_2 = true;
                isOncik_3 = true;
                isOncik_4 = true;
                setStarsIvSel(iv_1,0);
                setStarsIvSel(iv_2,0);
                setStarsIvSel(iv_3,0);
                setStarsIvSel(iv_4,0);
            }
        });
    }

    public static double getStarsNum(){
        // Scores from taps always lie between 0.5 and 5 in steps of 0.5, so the initial 10.0 is
        // outside that range and marks a group where no star was tapped. The value belongs to
        // whichever group was set up last.
        return starsNumm;
    }

    /**
     * 星星得分设置
     * @param imageView ivView
     * @param sel 0:完整星星，1：空星星，其他：半颗星
     */
    public static void setStarsIvSel(AppCompatImageView imageView,int sel){
        // getStarsNumm passes 3 to get the half image; any value other than 0 or 1 shows it.
        if (sel == 0){
            imageView.setImageResource(R.drawable.evaluate_sel_bg);
        }else if (sel == 1){
            imageView.setImageResource(R.drawable.evaluate_nor_bg);
        }else {
            imageView.setImageResource(R.drawable.evaluate_ban_bg);
        }
    }

    /**
     * 设置高度强制铺满宽度
     * @param context
     * @param ivUrl
     * @param imageView
     */
    public static void setImgZoom(Context context, String ivUrl, AppCompatImageView imageView, ProgressBar progressBar) {
        // Loads ivUrl as a Bitmap with submit(), which uses no view target, so nothing reaches
        // imageView unless onResourceReady below sets it. Screen width and height are read once,
        // before the request, and used in every sizing step.
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int screenHeight = ScreenUtils.getScreenHeight(context);
        LogUtil.e("图片的宽屏幕：" + screenWidth + ":高：" + screenHeight + "图片地址：" + ivUrl);
        Glide.with(context).asBitmap().load(ivUrl)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                        // Returning false lets Glide handle the failure its usual way. This
                        // listener never hides the progress bar or sets an image on failure, so
                        // the spinner stays visible.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();
                        int actualW = 0;
                        int actualH = 0;
                        float scaleImg = 0;
                        // Portrait branch, traced with a 1000x2000 screen. A 600x1500 image is
                        // taller than half the screen, so scale is 0.75; it falls between 0.5 and
                        // 1, so scale becomes 0.25. Height is 500 and width 500/1500*600 = 200,
                        // and both double because scale >= 0.056, giving 400x1000. A 300x800 image
                        // is not taller than 1000 and is simply halved to 150x400.
                        int max_h_sh =  screenHeight/2;
                        if (h>w){
                            if (h>max_h_sh){
                                scaleImg = h/Float.valueOf(screenHeight);
                                if (scaleImg>1){
                                    // (h - 1) / screenHeight is the number of whole screen heights
                                    // to subtract, so a ratio above 1 is reduced to its fractional
                                    // part. At h = 2.5 screen heights, i = 2 and scale becomes
                                    // 0.5.
                                    int i = (h - 1) / screenHeight;
                                    scaleImg = scaleImg-i;
                                }
                                if (scaleImg>0.5 && scaleImg<1){
                                    scaleImg = 1-scaleImg;
                                }
                                actualH = (int)(screenHeight*scaleImg);
                                actualW = (int) (Float.valueOf(actualH)/h*Float.valueOf(w));
                                if (scaleImg>=0.056){
                                    actualH = actualH*2;
                                    actualW = actualW *2;
                                }
                            }else {
                                actualH = h / 2;
                                actualW = w /2;
                            }
                        }else {
                            // Landscape or square branch on the same screen: a 1600x900 image is
                            // wider than 500, so scale is 1.6 and reduces to 0.6. Width is
                            // 0.6*1000/2 = 300 and the new scale 300/1600 = 0.1875 gives height
                            // 168. Images no wider than half the screen keep their own size.
                            if (w>screenWidth/2){
                                scaleImg = Float.valueOf(w)/screenWidth;
                                if (scaleImg>1){
                                    int i = w / screenWidth;
                                    scaleImg = scaleImg-i;
                                }
                                if (scaleImg<0.5){
                                    scaleImg = 1-scaleImg;
                                }
                                actualW = (int) (scaleImg*screenWidth/2f);
                                scaleImg = (Float.valueOf(actualW))/w;
                                actualH = (int) (Float.valueOf(h)*scaleImg);
                            }else {
                                actualH = h;
                                actualW = w;
                            }
                        }
                        // The three adjustments run in this order on the updated values, so one
                        // image can be hit by several of them. The 300x168 result above is doubled
                        // to 600x336 because its height is under 300. It is then scaled by 0.7 to
                        // 420x235 because its width exceeds 500. It stays 420x235 because 235 is
                        // above 200.
                        if (actualH<300){
                            actualH = actualH/1*2;
                            actualW = actualW/1*2;
                        }
                        if (actualW>500){
                            actualH = (int)((float)actualH*0.7);
                            actualW = (int)((float)actualW*0.7);
                        }
                        if (actualH<=200){
                            actualH = actualH/1*6;
                            actualW = actualW/1*6;
                        }

                        LogUtil.e("图片的宽屏幕w:" + actualW + ":h:" + actualH);
                        int finalActualW = actualW;
                        int finalActualH = actualH;
                        // The new size and bitmap are applied inside imageView.post, so they run
                        // on the UI thread whichever thread delivered the callback. The values are
                        // copied into final locals because the Runnable captures them.
                        imageView.post(new Runnable() {
                            @Override
                            public void run() {
                                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                layoutParams.width = finalActualW;//设置图片的宽度
                                layoutParams.height = finalActualH;//设置图片的高度
                                progressBar.setVisibility(View.GONE);
                                imageView.setLayoutParams(layoutParams);//给ImageView重新设置大小
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                        // Returning true tells Glide the resource is handled here.
                        return true;
                    }
                })
                .submit();
    }

    public final static int INDICATOR_W = 22;
    public final static int INDICATOR_H = 4;

    /**
     *   导航指示器
     * @param context
     * @param titles  栏目标题
     * @param mIndicator 指示器控件
     * @param mViewPager 容器viewpager
     * @param type 间隔 默认为0 ， 1有padding
     */
    public static void setIndicator(Context context, String[] titles, MagicIndicator mIndicator, ViewPager mViewPager,int type) {
        // type 0 turns on skim-over and any other value turns on adjust mode, where
        // getTitleWeight's equal weights of 1 split the width evenly between titles. Tapping a
        // title moves mViewPager to that index.
        CommonNavigator commonNavigator = new CommonNavigator(context);
        if (type==0){
            commonNavigator.setSkimOver(true);
        }else {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count is read from the array at call time, so the array must hold at
                // least as many entries as the pager has pages you want titled.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TextPageTitle simplePagerTitleView = new TextPageTitle(context);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setTextSelectSize(16);
                simplePagerTitleView.setTextUnSelectSize(16);
                simplePagerTitleView.setPadding(SizeUtils.dp2px(mPadding), 0, SizeUtils.dp2px(mPadding), 0);
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.gray_ff9999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.while_ff3333));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                simplePagerTitleView.setText(titles[index]);
                return simplePagerTitleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1f;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is a rounded line of fixed size, 22 dp by 4 dp with a 2 dp radius;
                // MODE_EXACTLY applies that exact width instead of matching the title width.
                RoundIndicaor poperRoundIndicator = new RoundIndicaor(context);
                poperRoundIndicator.setColors(ContextCompat.getColor(context, R.color.theme_red));
                poperRoundIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                poperRoundIndicator.setLineWidth(SizeUtils.dp2px(INDICATOR_W));
                poperRoundIndicator.setLineHeight(SizeUtils.dp2px(INDICATOR_H));
                poperRoundIndicator.setRoundRadius(SizeUtils.dp2px(2));
                return poperRoundIndicator;
            }

        });
        mIndicator.setNavigator(commonNavigator);
    }
    /**
     * Same as the five-argument overload, except that every title view also moves the pager to
     * selIndex. selIndex must be a valid page index of mViewPager.
     */
    public static void setIndicator(Context context, String[] titles, MagicIndicator mIndicator, ViewPager mViewPager,int type, int selIndex) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        if (type==0){
            commonNavigator.setSkimOver(true);
        }else {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {

                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TextPageTitle simplePagerTitleView = new TextPageTitle(context);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setTextSelectSize(16);
                simplePagerTitleView.setTextUnSelectSize(16);
                simplePagerTitleView.setPadding(SizeUtils.dp2px(mPadding), 0, SizeUtils.dp2px(mPadding), 0);
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.gray_ff9999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.while_ff3333));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                simplePagerTitleView.setText(titles[index]);
                // This runs each time the navigator asks for a title view, once per title, so four
                // titles set the same item four times. It happens again whenever the navigator
                // rebuilds its titles.
                mViewPager.setCurrentItem(selIndex);
                return simplePagerTitleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1f;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                RoundIndicaor poperRoundIndicator = new RoundIndicaor(context);

                poperRoundIndicator.setColors(ContextCompat.getColor(context, R.color.theme_red));
                poperRoundIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                poperRoundIndicator.setLineWidth(SizeUtils.dp2px(INDICATOR_W));
                poperRoundIndicator.setLineHeight(SizeUtils.dp2px(INDICATOR_H));
                poperRoundIndicator.setRoundRadius(SizeUtils.dp2px(2));
                return poperRoundIndicator;
            }

        });
        mIndicator.setNavigator(commonNavigator);
    }

    //判断网络是否可用
    public static boolean isNetworkAvailable(Context context) {
        // On API 23 and above, true only when there is an active network with Wi-Fi or cellular
        // transport. No active network, a null manager or any other transport gives false. Below
        // API 23, any available active network of any type counts.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取网络状态信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (cm != null) {
                //获取连接的网络信息
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (networkCapabilities != null) {
                    // Wi-Fi is checked first; a network that has both transports returns true from
                    // the Wi-Fi test.
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        //wifi
                        Log.e("-----------wifi", "wifi");
                        return true;
                        //判断是否有使用流量数据
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        Log.e("-----------流量", "手机流量");
                        return true;
                    }
                } else {
                    //无网络连接
                    Log.e("------------没有网络", "没有网络");
                }
            }
        } else {

            // Legacy path for devices below API 23, using the older NetworkInfo API.
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                info.getTypeName();
                return true;
            } else {
                Log.e("---------结果:", "没有可用网络");
                return false;
            }
        }
        return false;
    }

    /**
     * TextView折叠展开
     * @param context
     * @param textView
     * @param maxLine
     * @param content
     * @param hint
     * @param color
     * @param isExpand
     */
    public void toggleEllipsize(Context context, TextView textView, int maxLine, String content, String hint, int color, boolean isExpand) {
        // Returns at once for empty content. Otherwise it waits for the next global layout, when
        // textView.getWidth() is known, sets the text once and then removes its own listener.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        ViewTreeObserver vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isExpand) {
                    textView.setText(content);
                } else {
                    int mTvContentPaddingLeft = textView.getPaddingLeft();
                    int mTvContentPaddingRight = textView.getPaddingRight();
                    TextPaint paint = textView.getPaint();
                    // The hint's width is estimated as text size times its char count. Example: a
                    // 14 px text size and a 4-char hint reserve 56 px; with a width of 300, 10 px
                    // padding each side and maxLine 3, maxWidth is 280*3 - 56 = 784 px, measured
                    // as one line by TextUtils.ellipsize.
                    float ellipsisWidth = textView.getTextSize() * hint.length();
                    float maxWidth = ((textView.getWidth() - mTvContentPaddingLeft - mTvContentPaddingRight) * maxLine - ellipsisWidth);
                    CharSequence result = TextUtils.ellipsize(content, paint, maxWidth, TextUtils.TruncateAt.END);
                    // ellipsize returns a shorter string only when it truncated, so the hint is
                    // appended and coloured only then. The span covers exactly the hint's last
                    // characters. color is passed to getResources().getColor, so it must be a
                    // colour resource id, not a colour value.
                    if (result.length() < content.length()) {
                        result = result + hint;
                        SpannableStringBuilder style = new SpannableStringBuilder(result);
                        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), result.length() - hint.length(), result.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        textView.setText(style);
                    } else {
                        textView.setText(content);
                    }
                }
                // The listener removes itself, so later layouts do not redo the truncation; the
                // removal method was renamed in Jelly Bean.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    public static void setLocationStop(Context mContext) {
        // Stops the service through an explicit intent; stopService does nothing if it is not
        // running.
        Intent intent1 = new Intent(mContext, LocationService.class);
        mContext.stopService(intent1);
    }

    /**
     * Passes status_type as the "status" extra. Calling this while the service runs delivers the
     * new intent to onStartCommand again rather than starting a second instance.
     */
    public static void setLocationStart(Context mContext,int status_type) {
        Intent intent1 = new Intent(mContext, LocationService.class);
        intent1.putExtra("status",status_type);
        mContext.startService(intent1);
    }
    /**
     * The three location permissions that lacksPermission checks before getRange shows a distance.
     */
    public static final String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};
    /**
     * 判断位置权限
     * @param mContext
     * @param permissions
     * @return
     */
    public static boolean lacksPermission(Context mContext, String[] permissions) {
        // Returns true at the first permission that is not granted. All must be granted for false,
        // and an empty array gives false. For example, fine location denied with coarse granted
        // gives true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext,
                    permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Call before loading content. JavaScript is on, and JavaScript may open windows. File access
     * is allowed, but file URLs may not read other files or other origins. A default WebViewClient
     * keeps link navigation inside this WebView.
     */
    public static void setInitWebView(WebView mCWebView) {
        WebSettings mSettings = mCWebView.getSettings();
        mSettings.setLoadWithOverviewMode(true);//UI自适应
        mCWebView.setVerticalScrollBarEnabled(false);
        mCWebView.setHorizontalScrollBarEnabled(false);
        mSettings.setTextSize(WebSettings.TextSize.NORMAL);//WebView正常字体
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        mSettings.setAllowUniversalAccessFromFileURLs(false);
        mSettings.setAllowFileAccess(true);
        mSettings.setAllowFileAccessFromFileURLs(false);
        mCWebView.getSettings().setJavaScriptEnabled(true);//加载javascript
        mCWebView.setWebViewClient(new WebViewClient());//方式：在WebView中加载网页
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }
    public static void setInitWebViewUrl(WebView mCWebView,String url) {
        //需要加载的HTML代码
        String htmlSource = "<html><body>" + url + "</body></html>";
        // The script is appended after the body, so every img exists when it runs. It sets each
        // image's width to 100% and its height to auto so images fit the view width and keep their
        // aspect ratio.
        String js = "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');" +
                "for(var i = 0; i<imgs.length; i++){" +
                "imgs[i].style.width = '100%';imgs[i].style.height = 'auto';" +
                "}</script>";
        String content = htmlSource + js;
        // A null base URL makes WebView use about:blank as the page's origin.
        mCWebView.loadDataWithBaseURL(null, content, "text/html; charset=UTF-8", "utf-8", null);

    }

    /**
     * 刷新数据
     * @param rvType
     */
    public static void setMineRefreshDate(int rvType){
        // Posts on the default EventBus, so only subscribers registered at the time of the post
        // receive it; rvType travels inside the event.
        EventBus.getDefault().post(new UserRefreshEvent(rvType));
    }

    public static void getRange(TextView tv_range,double lat,double lng){
        // Clears the label when any location permission is missing. Otherwise it measures from the
        // stored location, or from the fixed default coordinates when the stored city is empty.
        // Above 999 metres it shows getDistance plus "km". Otherwise it shows the metre value plus
        // "m"; because distanceMeter is a double, 850 prints as "850.0m".
        if(lacksPermission(tv_range.getContext(), permissions)){
            tv_range.setText("");
        }else {
            double mBeforeLat = 30.139517;
            double mBeforeLongitude = 120.069175;
            if (CheckUtil.isNotEmpty(AppDataManager.getLocationInfo().getCity())){
                mBeforeLat = AppDataManager.getLocationInfo().getLatitude();
                mBeforeLongitude = AppDataManager.getLocationInfo().getLongitude();
            }
            double distanceMeter = GetDistanceUtils.getDistanceMeter(lat, lng, mBeforeLongitude, mBeforeLat);
            if (distanceMeter>999){
                tv_range.setText(GetDistanceUtils.getDistance(lat, lng, mBeforeLongitude, mBeforeLat)+"km");
            }else {
                tv_range.setText((distanceMeter)+"m");
            }
        }
    }

    /**
     * Same body as the TextView overload. Calls whose argument has the static type
     * AppCompatTextView pick this one, since it is the more specific type.
     */
    public static void getRange(AppCompatTextView tv_range, double lat, double lng){
        if(lacksPermission(tv_range.getContext(), permissions)){
            tv_range.setText("");
        }else {
            double mBeforeLat = 30.139517;
            double mBeforeLongitude = 120.069175;
            if (CheckUtil.isNotEmpty(AppDataManager.getLocationInfo().getCity())){
                mBeforeLat = AppDataManager.getLocationInfo().getLatitude();
                mBeforeLongitude = AppDataManager.getLocationInfo().getLongitude();
            }
            double distanceMeter = GetDistanceUtils.getDistanceMeter(lat, lng, mBeforeLongitude, mBeforeLat);
            if (distanceMeter>999){
                tv_range.setText(GetDistanceUtils.getDistance(lat, lng, mBeforeLongitude, mBeforeLat)+"km");
            }else {
                tv_range.setText((distanceMeter)+"m");
            }
        }
    }

    /**
     * Maps scores 1 to 9 to half their value, so 7 gives 3.5. Every other value, including 0, 10
     * and negatives, keeps the default 5.
     */
    public static double getMark(int score){
        double num = 5;
       switch (score){
           case 1:
               num = 0.5;
               break;
           case 2:
               num = 1;
               break;
           case 3:
               num = 1.5;
               break;
           case 4:
               num = 2;
               break;
           case 5:
               num = 2.5;
               break;
           case 6:
               num = 3;
               break;
           case 7:
               num = 3.5;
               break;
           case 8:
               num = 4;
               break;
           case 9:
               num = 4.5;
               break;
       }
       return num;
    }
    /**
     * 老师优惠内容
     */
    public static String setVipText(int type) {
        String vipTxt = "畅学全部课程";
        // Codes 1009, 1007, 1008, 1011 and 1012 each pick a category-specific text. Any other code
        // returns the general all-courses text.
        switch (type){
            case 1009:
                vipTxt = "畅学全部音乐课程";
                break;
            case 1007:
                vipTxt = "畅学全部舞蹈课程";
                break;
            case 1008:
                vipTxt = "畅学全部美术课程";
                break;
            case 1011:
                vipTxt = "畅学全部书法/篆刻课程";
                break;
            case 1012:
                vipTxt = "畅学全部其他课程";
                break;
            default:
                vipTxt = "畅学全部课程";
                break;
        }
        return vipTxt;
    }
}
