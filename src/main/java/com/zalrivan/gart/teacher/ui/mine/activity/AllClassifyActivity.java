/*
 * Lets the user pick up to three art categories, either from a two-level list or by name search,
 * and sends the chosen names back. getInstance starts the screen with names already chosen, and
 * initView reads them into strList. querylistByclasstype then fills the group list on the left
 * and, at first, the grid with the first group's codes. Taps on the grid, the selection strip and
 * the search results all edit the same strList, then refresh the strip, the grid's selection and
 * the confirm button. Confirm posts strList in a ClassifyEvent through EventBus and closes the
 * screen.
 */
package com.zalrivan.gart.teacher.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.AllClassifyQuestBean;
import com.zalrivan.gart.teacher.bean.AllTypeBean;
import com.zalrivan.gart.teacher.event.ClassifyEvent;
import com.zalrivan.gart.teacher.net.RetrofitManager;
import com.zalrivan.gart.teacher.net.Transformer.NetObservableTransformer;
import com.zalrivan.gart.teacher.net.api.MarkApi;
import com.zalrivan.gart.teacher.net.exception.ResponseHande;
import com.zalrivan.gart.teacher.net.observer.NetObserver;
import com.zalrivan.gart.teacher.net.response.BaseObject;
import com.zalrivan.gart.teacher.ui.mine.adapter.ArtistFirstLevelAdapter;
import com.zalrivan.gart.teacher.ui.mine.adapter.ArtistSecondLevelAdapter;
import com.zalrivan.gart.teacher.ui.mine.adapter.ArtistSecondLevelAdapterNew;
import com.zalrivan.gart.teacher.ui.mine.adapter.InterestSelectAdapter;
import com.zalrivan.gart.teacher.ui.mine.contract.AllClassifyContract;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.RvFootViewUtils;
import com.zalrivan.gart.teacher.weigets.Round4RedView;
import com.zalrivan.gart.teacher.weigets.pop.ArtistTypePop;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 全部分类界面
 */
public class AllClassifyActivity extends BaseActivity<AllClassifyContract.Presenter> implements AllClassifyContract.View {
    @BindView(R.id.v_immersion)
    View vImmersion;
    @BindView(R.id.iv_toolbarback)
    AppCompatImageView ivToolbarback;
    @BindView(R.id.tv_toolbartitle)
    AppCompatTextView tvToolbartitle;
    @BindView(R.id.iv_toolbarend)
    AppCompatImageView ivToolbarend;
    @BindView(R.id.ll_bg)
    LinearLayoutCompat llBg;
    @BindView(R.id.rv_firstlevel)
    RecyclerView rvFirstlevel;
    @BindView(R.id.rv_secondlevel)
    RecyclerView rvSecondlevel;
    @BindView(R.id.rv_select)
    RecyclerView rvSelect;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_root)
    LinearLayoutCompat llRoot;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Confirm button; the handlers keep it enabled only while strList has at least one name.
     */
    @BindView(R.id.tv_right2)
    TextView tv_right2;
    /**
     * Search results list; it replaces llRoot on screen while the search field is in search mode.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    private ArtistFirstLevelAdapter artistFirstLevelAdapter;
    /**
     * Horizontal strip of chosen names, fed from strList; handlers change strList and then call
     * notifyDataSetChanged on this adapter.
     */
    private InterestSelectAdapter selectAdapter;
    private ArtistSecondLevelAdapter artistSearchAdapter;
    private ArtistSecondLevelAdapterNew artistSecondLevelAdapter;
    public static final String MATERIAL_BEAN = "materialBean";
    /**
     * Codes from all groups of the latest name search, merged into one list; each response clears
     * it before refilling.
     */
    private List<AllTypeBean.ClasscodesBean> searchList = new ArrayList<>();
    /**
     * Told the id and name of every grid or search-result tap, but only when a listener has been
     * set; stays null until setOnArttypeChoseeListenner is called.
     */
    private ArtistTypePop.OnArttypeChoseeListenner onArttypeChoseeListenner;

    /**
     * Cancel leaves search mode and shows the category lists again; confirm sends the selection
     * and closes the screen.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_right2})
    public void viewClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tv_cancel:
                etSearch.clearFocus();
                llRoot.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                rv.setVisibility(View.GONE);
                hintKbTwo();
                break;
            case R.id.tv_right2:
                // The receiver gets the current selected names, in the order they were added.
                EventBus.getDefault().post(new ClassifyEvent(strList));
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the annotated views and the viewClick handler to this activity after the base
        // setup.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setToolbar("艺术专业");
        tv_right2.setVisibility(View.VISIBLE);
        // Starts disabled and is enabled just below only if the caller passed at least one name.
        tv_right2.setEnabled(false);
        //已选的
        strList = getIntent().getStringArrayListExtra(MATERIAL_BEAN);
        if (strList.size() > 0) {
            rvSelect.setVisibility(View.VISIBLE);
            llTips.setVisibility(View.VISIBLE);
            tv_right2.setEnabled(true);
        } else {
            rvSelect.setVisibility(View.GONE);
            llTips.setVisibility(View.GONE);
        }
        selectAdapter = new InterestSelectAdapter();
        rvSelect.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvSelect.setAdapter(selectAdapter);
        selectAdapter.setNewData(strList);
        rvFirstlevel.setLayoutManager(new LinearLayoutManager(mContext));
        artistFirstLevelAdapter = new ArtistFirstLevelAdapter(2);
        rvFirstlevel.setAdapter(artistFirstLevelAdapter);
        // Second-level codes are laid out in a two-column grid.
        rvSecondlevel.setLayoutManager(new GridLayoutManager(mContext, 2));
        artistSecondLevelAdapter = new ArtistSecondLevelAdapterNew();
        artistSecondLevelAdapter.setFooterView(RvFootViewUtils.getFootView(mContext, 20));
        rvSecondlevel.setAdapter(artistSecondLevelAdapter);
        artistSearchAdapter = new ArtistSecondLevelAdapter(2);
        rv.setLayoutManager(new LinearLayoutManager(AllClassifyActivity.this));
        rv.setAdapter(artistSearchAdapter);
        // The request runs after all adapters exist, because its callback writes into them.
        querylistByclasstype();
        // Listeners are attached last, so they find every adapter already built.
        setListenner();
    }

    /**
     * The shared selection of code names; tap handlers add to it only while it has fewer than
     * three entries.
     */
    private List<String> strList = new ArrayList<>();

    /**
     * Opens the screen with the given preselected names; initView reads them back under the same
     * key.
     */
    public static void getInstance(Context context, ArrayList<String> list) {
        Intent intent = new Intent(context, AllClassifyActivity.class);
        intent.putStringArrayListExtra(MATERIAL_BEAN, list);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 根据名称搜索
     *
     * @param name
     */
    public void querylistByName(String name) {
        // Sends the same request as querylistByclasstype (class type 1000, scheduling "Y"), plus
        // the typed name as a filter.
        AllClassifyQuestBean bean = new AllClassifyQuestBean();
        bean.setClasstype(1000);
        bean.setScheduling("Y");
        bean.setClasscodename(name);
        BaseObject.getInstance().setContent(bean);
        // The response is unwrapped, switched between threads and disposed at ON_DESTROY, so
        // onNext never runs after destruction; mContext must be a LifecycleOwner for the cast.
        RetrofitManager.getServer(MarkApi.class).getAllClassify(bean)
                .compose(ResponseHande.<List<AllTypeBean>>rxResponseHelper())
                .compose(NetObservableTransformer.<List<AllTypeBean>>threadChange())
                .as(AutoDispose.<List<AllTypeBean>>autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) mContext), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<List<AllTypeBean>>(this) {
                    @Override
                    public void onNext(List<AllTypeBean> data) {
                        // Each group's codes are added in server order, so groups with 2 and 3
                        // matching codes give 5 rows. Clearing first matters because every
                        // keystroke can start another query.
                        searchList.clear();
                        for (int i = 0; i < data.size(); i++) {
                            searchList.addAll(data.get(i).getClasscodes());
                        }
                        artistSearchAdapter.setNewData(searchList);
                    }
                });
    }

    /**
     * Loads all groups for class type 1000 with no name filter; the result feeds both category
     * lists.
     */
    public void querylistByclasstype() {
        AllClassifyQuestBean bean = new AllClassifyQuestBean();
        bean.setClasstype(1000);
        bean.setScheduling("Y");
        BaseObject.getInstance().setContent(bean);
        RetrofitManager.getServer(MarkApi.class).getAllClassify(bean)
                .compose(ResponseHande.<List<AllTypeBean>>rxResponseHelper())
                .compose(NetObservableTransformer.<List<AllTypeBean>>threadChange())
                .as(AutoDispose.<List<AllTypeBean>>autoDisposable(AndroidLifecycleScopeProvider.from(((LifecycleOwner) mContext), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new NetObserver<List<AllTypeBean>>(this) {
                    @Override
                    public void onNext(List<AllTypeBean> data) {
                        artistFirstLevelAdapter.setNewData(data);
                        // Only the first group's codes are shown until another group is tapped;
                        // an empty list clears them.
                        artistSecondLevelAdapter.setNewData(data.isEmpty() ? null : data.get(0).getClasscodes());
                        // Passes the current selection to the grid adapter whenever its data is
                        // replaced.
                        artistSecondLevelAdapter.setStrList(strList);
                    }
                });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_all_classify;
    }


    /**
     * Wires the strip, search field, group list, grid and search results; every selection change
     * follows the same steps: edit strList, then update visibility, the confirm button and both
     * adapters.
     */
    private void setListenner() {
        selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    default:
                        break;
                    case R.id.iv_close:
                        // The strip shows strList, so the tapped position is also the index to
                        // remove.
                        strList.remove(position);
                        selectAdapter.notifyDataSetChanged();
                        // When the last name is removed, the strip and tips are hidden and confirm
                        // is disabled.
                        if (strList.size() > 0) {
                            rvSelect.setVisibility(View.VISIBLE);
                            llTips.setVisibility(View.VISIBLE);
                            tv_right2.setEnabled(true);
                        } else {
                            rvSelect.setVisibility(View.GONE);
                            llTips.setVisibility(View.GONE);
                            tv_right2.setEnabled(false);
                        }
                        artistSecondLevelAdapter.setStrList(strList);
                        break;
                }
            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus enters search mode; losing focus does nothing here, and only
                // cancel or a result tap leave it.
                if (hasFocus) {
                    llRoot.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A blank query shows a toast and sends no request; the keyboard is hidden either
                // way, and returning false lets the default editor action go on.
                if (CheckUtil.isNotEmpty(etSearch.getText().toString().trim())) {
                    querylistByName(etSearch.getText().toString().trim());
                } else {
                    toast("请输入搜索内容");
                }
                //隐藏键盘
                hintKbTwo();
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches on each non-blank edit; clearing the text leaves the earlier results in
                // place.
                if (CheckUtil.isNotEmpty(etSearch.getText().toString().trim())) {
                    querylistByName(etSearch.getText().toString().trim());
                }
            }
        });
        artistFirstLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A group tap restyles the rows and replaces the grid with that group's codes,
                // keeping the selection shown.
                AllTypeBean materialsDTO = (AllTypeBean) adapter.getItem(position);
                setOneTypeClickBackground(adapter, adapter.getItemCount(), position);
                artistSecondLevelAdapter.setNewData(materialsDTO.getClasscodes());
                artistSecondLevelAdapter.setStrList(strList);
            }
        });
        artistSecondLevelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Works as a toggle by name: a name already chosen is removed, otherwise it is
                // added if fewer than three are chosen. With A, B and C chosen, tapping B leaves A
                // and C, and tapping D changes nothing.
                AllTypeBean.ClasscodesBean bean = (AllTypeBean.ClasscodesBean) adapter.getItem(position);
                if (onArttypeChoseeListenner != null) {
                    onArttypeChoseeListenner.onChosee(bean.getClasscodeid(), bean.getClasscodename());
                }
                for (String s : strList) {
                    if (s.equals(((AllTypeBean.ClasscodesBean) artistSecondLevelAdapter.getItem(position)).getClasscodename())) {
                        // Removing during the for-each is safe only because the method returns
                        // straight away, before the loop moves on.
                        strList.remove(s);
                        artistSecondLevelAdapter.setStrList(strList);
                        selectAdapter.notifyDataSetChanged();
                        if (strList.size() > 0) {
                            rvSelect.setVisibility(View.VISIBLE);
                            llTips.setVisibility(View.VISIBLE);
                            tv_right2.setEnabled(true);
                        } else {
                            rvSelect.setVisibility(View.GONE);
                            llTips.setVisibility(View.GONE);
                            tv_right2.setEnabled(false);
                        }
                        return;
                    }
                }
                // At three names the tap is ignored, but the visibility and button updates below
                // still run.
                if (strList.size() < 3) {
                    strList.add(((AllTypeBean.ClasscodesBean) artistSecondLevelAdapter.getItem(position)).getClasscodename());
                }
                artistSecondLevelAdapter.setStrList(strList);
                if (strList.size() > 0) {
                    rvSelect.setVisibility(View.VISIBLE);
                    llTips.setVisibility(View.VISIBLE);
                    tv_right2.setEnabled(true);
                } else {
                    rvSelect.setVisibility(View.GONE);
                    llTips.setVisibility(View.GONE);
                    tv_right2.setEnabled(false);
                }
                selectAdapter.notifyDataSetChanged();
            }
        });
        artistSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A result tap leaves search mode first, then adds the name only if it is new and
                // fewer than three are chosen.
                AllTypeBean.ClasscodesBean bean = (AllTypeBean.ClasscodesBean) adapter.getItem(position);
                if (onArttypeChoseeListenner != null) {
                    onArttypeChoseeListenner.onChosee(bean.getClasscodeid(), bean.getClasscodename());
                }
                artistSearchAdapter.getData().clear();
                artistSearchAdapter.notifyDataSetChanged();
                etSearch.clearFocus();
                llRoot.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                rv.setVisibility(View.GONE);
                hintKbTwo();
                // Clearing the text fires afterTextChanged with a blank value, which sends no
                // query.
                etSearch.setText("");
                //未选过的才加入已选
                boolean reject = false;
                // With three names already chosen, the tapped result is dropped without a message.
                if (strList.size() < 3) {
                    for (String s : strList) {
                        if (s.equals(bean.getClasscodename())) {
                            reject = true;
                        }
                    }
                    if (!reject) {
                        strList.add(bean.getClasscodename());
                        rvSelect.setVisibility(View.VISIBLE);
                        llTips.setVisibility(View.VISIBLE);
                        tv_right2.setEnabled(true);
                        artistSecondLevelAdapter.setStrList(strList);
                        selectAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Resets every first-level row found to the unselected style, then marks the tapped row with a
     * white background, home_like bold text and a visible marker. Rows whose ll_bg lookup returns
     * null are skipped in the loop.
     */
    private void setOneTypeClickBackground(BaseQuickAdapter adapter, int size, int position) {
        for (int i = 0; i < size; i++) {
            RelativeLayout layout = (RelativeLayout) adapter.getViewByPosition(rvFirstlevel, i, R.id.ll_bg);
            if (layout == null) {
                continue;
            }
            layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.while_fff7f7f7));
            AppCompatTextView tvBg = (AppCompatTextView) adapter.getViewByPosition(rvFirstlevel, i, R.id.tv_name);
            tvBg.setTextColor(ContextCompat.getColor(mContext, R.color.all_99));
            tvBg.getPaint().setFakeBoldText(false);
            Round4RedView round4RedView = (Round4RedView) adapter.getViewByPosition(rvFirstlevel, i, R.id.roun4);
            round4RedView.setVisibility(View.INVISIBLE);
        }
        RelativeLayout layout = (RelativeLayout) adapter.getViewByPosition(rvFirstlevel, position, R.id.ll_bg);
        layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        AppCompatTextView tvBg = (AppCompatTextView) adapter.getViewByPosition(rvFirstlevel, position, R.id.tv_name);
        tvBg.setTextColor(ContextCompat.getColor(mContext, R.color.home_like));
        tvBg.getPaint().setFakeBoldText(true);
        Round4RedView round4RedView = (Round4RedView) adapter.getViewByPosition(rvFirstlevel, position, R.id.roun4);
        round4RedView.setVisibility(View.VISIBLE);
    }

    /**
     * Callback carrying a code's id and name.
     */
    public interface OnArttypeChoseeListenner {
        /**
         * @param id
         * @param name
         */
        public void onChosee(String id, String name);
    }

    /**
     * Stores the listener told by the grid and search-result taps; passing null stops the calls.
     */
    public void setOnArttypeChoseeListenner(ArtistTypePop.OnArttypeChoseeListenner onArttypeChoseeListenner) {
        this.onArttypeChoseeListenner = onArttypeChoseeListenner;
    }
}
