/*
 * Searches the city list passed in by SelectCityActivity. Filtering runs only when the keyboard's
 * search action is pressed. Results replace the adapter data, and an empty-result placeholder is
 * shown whenever the list has no items. Tapping a result returns CITY, LAT and LON under
 * SelectCityActivity's keys and finishes, so the caller's onActivityResult applies the choice.
 */
package com.zalrivan.gart.teacher.ui.home.face;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.activity.BaseActivity;
import com.zalrivan.gart.teacher.bean.SelectCitySearchBean;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.LogUtil;
import com.zalrivan.gart.teacher.weigets.decoretion.ListItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索城市
 */
public class SelectCitySearchActivity extends BaseActivity {

    @BindView(R.id.iv_clearsearch)
    AppCompatImageView ivDelete;
    @BindView(R.id.rv_emptyimg)
    RelativeLayout rv_emptyimg;
    @BindView(R.id.iv_emptyimg)
    AppCompatImageView ivTop;
    @BindView(R.id.tv_emptytxt)
    AppCompatTextView tvTxt;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private BaseQuickAdapter<SelectCitySearchBean, BaseViewHolder> quickAdapter;
    private String searchName;
    public static final String LIST = "list";
    private List<SelectCitySearchBean> mDate;
    private List<SelectCitySearchBean> searchList;

    @Override
    protected int setLayout() {
        return R.layout.act_select_city_search;
    }

    @Override
    protected void initView() {
        // The caller must supply this extra; SelectCityActivity puts it under the same "list" key.
        searchList = getIntent().getParcelableArrayListExtra(LIST);
        mDate = new ArrayList<>();
        setEtSearch();
        setQuickAdapter();
        LogUtil.e("城市长度：" + searchList.size());
        softKeyboardAdaptive();
        // show() is posted to run 200 ms later, after focus has been requested in setEtSearch.
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                show();
            }
        }, 200);
    }

    @OnClick({R.id.iv_back, R.id.iv_clearsearch})
    public void setOncilk(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clearsearch:
                etSearch.setText("");
                break;
            default:
                break;
        }
    }

    private void setEtSearch() {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String msg = s.toString();
                // The clear icon is shown only while there is text; INVISIBLE keeps its space so
                // the field does not shift.
                ivDelete.setVisibility(msg.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // searchName is only tracked here; typing does not filter, and filtering happens
                // only on the search action.
                searchName = etSearch.getText().toString().trim();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the search action so it is consumed; other editor actions
                // fall through to default handling.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    searchName = etSearch.getText().toString().trim();
                    if (CheckUtil.isEmpty(searchName)) {
                        showToast("请输入城市名字!");
                    } else {
                        // mDate is the same list given to the adapter in setQuickAdapter, so it is
                        // cleared and refilled in place before being set again.
                        mDate.clear();
                        for (SelectCitySearchBean searchBean : searchList) {
                            // This is a case-sensitive substring match on the city name only, not
                            // on the pinyin. For example, "an" matches "Xian" but not "Anqing".
                            if (searchBean.getCity().indexOf(searchName) != -1) {
                                mDate.add(searchBean);
                            }
                        }
                        quickAdapter.setNewData(mDate);
                        setRv_emptyimg();// 加载背景判断
                    }
                    return true;
                } else {
                    return false;
                }

            }
        });
    }


    private void setRv_emptyimg() {
        // Switches between the placeholder and the list based on the adapter's current item count.
        if (quickAdapter.getItemCount() == 0) {
            rv_emptyimg.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
        } else {
            rv_emptyimg.setVisibility(View.GONE);
            mRv.setVisibility(View.VISIBLE);
        }
    }

    private void setQuickAdapter() {
        ivTop.setImageDrawable(getResouceDrawable(R.drawable.ic_null_seach));
        tvTxt.setText("很抱歉，没找到相关搜索结果");
        // The placeholder starts out visible because mDate is empty until the first search.
        rv_emptyimg.setVisibility(View.VISIBLE);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.addItemDecoration(new ListItemDecoration(mContext, 0.5f, R.color.theme_rv_line));
        quickAdapter = new BaseQuickAdapter<SelectCitySearchBean, BaseViewHolder>(R.layout.item_list_art_search) {

            @Override
            protected void convert(BaseViewHolder helper, SelectCitySearchBean item) {
                helper.setText(R.id.tv_name, item.getCity());
            }
        };
        mRv.setAdapter(quickAdapter);
        quickAdapter.setNewData(mDate);
        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra(SelectCityActivity.CITY, quickAdapter.getItem(position).getCity());
                // LAT is read from locationy and LON from locationx, matching how
                // SelectCityActivity builds the search entries.
                intent.putExtra(SelectCityActivity.LAT, quickAdapter.getItem(position).getLocationy());
                intent.putExtra(SelectCityActivity.LON, quickAdapter.getItem(position).getLocationx());
                setResult(RESULT_OK, intent);
                finish();
            }
        });


    }
}
