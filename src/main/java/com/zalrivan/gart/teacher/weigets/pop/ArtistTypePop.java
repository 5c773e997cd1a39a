/*
 * A popup for picking a work category from a two-level list. initViews wires a vertical list of
 * top-level categories and a two-column grid of their sub-codes, then loads the categories over
 * the network; when they arrive, the grid shows the first category's codes. Tapping a category
 * restyles the rows and swaps the grid data. Tapping a grid item reports its id and name through
 * OnArttypeChoseeListenner and closes the popup. The request is tied to the Activity's destroy
 * event.
 */
package com.zalrivan.gart.teacher.weigets.pop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.bean.AllTypeBean;
import com.zalrivan.gart.teacher.bean.AllTypeQuestBean;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MainApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.response.BaseObject;
import com.zalrivan.gart.teacher.ui.mine.adapter.ArtistFirstLevelAdapter;
import com.zalrivan.gart.teacher.ui.mine.adapter.ArtistSecondLevelAdapter;
import com.zalrivan.gart.teacher.utils.RvFootViewUtils;
import com.zalrivan.gart.teacher.weigets.Round4RedView;
import com.zalrivan.gart.teacher.weigets.pop.base.BasePopup;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

/**
 * 作品专业分类
 */
public class ArtistTypePop extends BasePopup<ArtistTypePop> {
    /**
     * Typed as Activity because it is cast to LifecycleOwner for the request's lifetime, and it is
     * also used for colors and layout managers.
     */
    private Activity mContext;
    private RecyclerView rvFirstlevel,rvSecondLevel;
    private ArtistFirstLevelAdapter  artistFirstLevelAdapter;
    private  ArtistSecondLevelAdapter artistSecondLevelAdapter;
    public ArtistTypePop(Activity mContext){
        this.mContext=mContext;
        setContext(mContext);
    }

    @Override
    protected void initAttributes() {
         setContentView(R.layout.pop_artisttype,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    protected void initViews(View view, ArtistTypePop artistTypePop) {
        rvFirstlevel=view.findViewById(R.id.rv_firstlevel);
        rvSecondLevel=view.findViewById(R.id.rv_secondlevel);
        rvFirstlevel.setLayoutManager(new LinearLayoutManager(mContext));
        artistFirstLevelAdapter=new ArtistFirstLevelAdapter();
        rvFirstlevel.setAdapter(artistFirstLevelAdapter);

        rvSecondLevel.setLayoutManager(new GridLayoutManager(mContext,2));
        artistSecondLevelAdapter=new ArtistSecondLevelAdapter();
        // Appends a footer view after the last grid item.
        artistSecondLevelAdapter.setFooterView(RvFootViewUtils.getFootView(mContext,20));
        rvSecondLevel.setAdapter(artistSecondLevelAdapter);
        // The initial load passes no search text, so classcodename is null in the request.
        querylistByclasstype(null);
        setListenner();
    }

    private void setListenner(){
        artistFirstLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The rows currently bound in rvFirstlevel are restyled first, then the tapped
                // category's classcodes replace the grid's data.
                AllTypeBean  allTypeBean= (AllTypeBean) adapter.getItem(position);
                setOneTypeClickBackground(adapter,adapter.getItemCount(),position);
                artistSecondLevelAdapter.setNewData(allTypeBean.getClasscodes());
            }
        });
        artistSecondLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup closes after every tap on a grid item, whether or not a listener is
                // set.
                AllTypeBean.ClasscodesBean allTypeBean= (AllTypeBean.ClasscodesBean ) adapter.getItem(position);
                if (onArttypeChoseeListenner!=null){
                    onArttypeChoseeListenner.onChosee(allTypeBean.getClasscodeid(),allTypeBean.getClasscodename());
                }
                dismiss();
            }
        });
    }

    /**
     * 大类select选择效果
     * */
    private void setOneTypeClickBackground(BaseQuickAdapter adapter,int totalCount,int clickPositon){
        // All rows are reset first and the clicked row is styled afterwards. Reversing the order
        // would wipe the highlight. Rows up to totalCount that have no bound view in
        // rvFirstlevel are skipped.
        for (int i=0;i<totalCount;i++){
            if (adapter.getViewByPosition(rvFirstlevel,i,R.id.ll_bg)==null) continue;
            ((RelativeLayout) adapter.getViewByPosition(rvFirstlevel,i,R.id.ll_bg)).setBackgroundColor(ContextCompat.getColor(mContext,R.color.while_fff7f7f7));
            AppCompatTextView textView= (AppCompatTextView) adapter.getViewByPosition(rvFirstlevel,i,R.id.tv_name);
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.all_99));
            textView.getPaint().setFakeBoldText(false);
             ( (Round4RedView) adapter.getViewByPosition(rvFirstlevel,i,R.id.roun4)).setVisibility(View.INVISIBLE);
        }
        ((RelativeLayout) adapter.getViewByPosition(rvFirstlevel,clickPositon,R.id.ll_bg)).setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        AppCompatTextView textView= (AppCompatTextView) adapter.getViewByPosition(rvFirstlevel,clickPositon,R.id.tv_name);
        textView.setTextColor(ContextCompat.getColor(mContext,R.color.home_like));
        textView.getPaint().setFakeBoldText(true);
        ((Round4RedView)adapter.getViewByPosition(rvFirstlevel,clickPositon,R.id.roun4)).setVisibility(View.VISIBLE);
    }

    public void querylistByclasstype(String search){
         AllTypeQuestBean allTypeQuestBean=new AllTypeQuestBean();
         // Requests categories of class type 1000, with search sent as classcodename.
         allTypeQuestBean.setClasstype(1000);
         allTypeQuestBean.setClasscodename(search);
         BaseObject.getInstance().setContent(allTypeQuestBean);
         // The stream passes through ResponseHande.rxResponseHelper and
         // NetObservableTransformer.threadChange, then is disposed on ON_DESTROY of mContext. The
         // cast throws ClassCastException if the Activity is not a LifecycleOwner.
         RetrofitManager.getServer(MainApi.class).querylistByclasstype(allTypeQuestBean)
                 .compose(ResponseHande.rxResponseHelper())
                 .compose(NetObservableTransformer.threadChange())
                 .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext, Lifecycle.Event.ON_DESTROY)))
                 .subscribe(new NetObserver<List<AllTypeBean>>(mContext) {
                     @Override
                     public void onNext(List<AllTypeBean> list) {
                         artistFirstLevelAdapter.setNewData(list);
                         // The grid shows the first category's sub-items by default, and is
                         // cleared when the list is empty.
                         artistSecondLevelAdapter.setNewData(list.isEmpty() ? null : list.get(0).getClasscodes());
                     }
                 });
    }

    public void setOnArttypeChoseeListenner(OnArttypeChoseeListenner onArttypeChoseeListenner) {
        this.onArttypeChoseeListenner = onArttypeChoseeListenner;
    }

    /**
     * Set through setOnArttypeChoseeListenner; when it is null, a selection only closes the popup.
     */
    private OnArttypeChoseeListenner onArttypeChoseeListenner;
    /**
     * Receives the chosen sub-code's classcodeid and classcodename.
     */
    public interface OnArttypeChoseeListenner{void onChosee(String choseeid,String name);}
}
