/*
 * Lists text comment materials in a pull-to-refresh list and lets the user add, edit, delete or
 * send one. getDate() asks the presenter for a page, and the contract's on... callbacks deliver
 * the results: they fill the list, or close the dialog and then reload or remove a row. Tapping a
 * row's modify button copies its content, id and position into fields and opens the dialog built
 * by setAddDialog. A LiveDataBus message opens the same dialog for adding. Tapping send hands the
 * row's text to EventBus and closes the host activity.
 */
package com.zalrivan.gart.teacher.ui.home.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrivan.gart.teacher.R;
import com.zalrivan.gart.teacher.base.fragment.BaseFragment;
import com.zalrivan.gart.teacher.bean.CommentMaterialBean;
import com.zalrivan.gart.teacher.bean.CommonBean;
import com.zalrivan.gart.teacher.event.RefreshTexteEvent;
import com.zalrivan.gart.teacher.ui.home.contract.CommentMaterialContract;
import com.zalrivan.gart.teacher.ui.home.presenter.CommentMaterialPresenter;
import com.zalrivan.gart.teacher.utils.CheckUtil;
import com.zalrivan.gart.teacher.utils.LiveDataBus;
import com.zalrivan.gart.teacher.utils.SafeClickListener;
import com.zalrivan.gart.teacher.weigets.decoretion.UniversalVerticalDecoration;
import com.zalrivan.gart.teacher.weigets.dialog.BaseDialog;
import com.zalrivan.gart.teacher.weigets.dialog.CommonDialog;
import com.zalrivan.gart.teacher.weigets.refresh.RefreshManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommentMaterialTextFragment extends BaseFragment<CommentMaterialPresenter> implements CommentMaterialContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRv)
    RecyclerView mRv;
    private BaseQuickAdapter<CommentMaterialBean.RowsBean, BaseViewHolder> quickAdapter;
    private RefreshManager<CommentMaterialBean.RowsBean> refreshManager;
    private BaseDialog addDialog;
    /**
     * Set by the dialog's text watcher, cleared for each new dialog. Confirm sends a request only
     * while this is true.
     */
    boolean isConfirm = false;
    /**
     * Adapter position of the last row whose modify or send button was tapped, and -1 before any
     * tap. onCommentMaterialDelete removes the row at this index.
     */
    private int selIndex = -1;
    /**
     * Copied from the row on modify, then read by the edit dialog's prefill, the delete request
     * and the modify request.
     */
    private String content, materialid;

    @Override
    protected void initView() {
        // The presenter must exist before getDate() runs from onLazyInitView or from the refresh
        // listener.
        mPresenter = new CommentMaterialPresenter(_mActivity, this);
        setQuickAdapter();
        setRefreshLayout();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getDate();
    }


    @Override
    protected int setLayout() {
        return R.layout.frg_online_comments_text;
    }

    /**
     * Builds the request from the inherited mPageNum and mPageSize. The add request sends the same
     * materialtype value.
     */
    private void getDate() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", mPageNum);
        map.put("pageSize", mPageSize);
        map.put("materialtype", 1000);
        mPresenter.getCommentMaterialList(map);
    }

    /**
     * 设置adapter
     */
    private void setQuickAdapter() {
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.addItemDecoration(new UniversalVerticalDecoration(16, 0, 0, 0, 16, 16));
        quickAdapter = new BaseQuickAdapter<CommentMaterialBean.RowsBean, BaseViewHolder>(R.layout.item_list_material_text) {
            @Override
            protected void convert(BaseViewHolder holder, CommentMaterialBean.RowsBean data) {
                holder.setText(R.id.tv_content, data.getContent())
                        .addOnClickListener(R.id.tv_btn_modify)
                        .addOnClickListener(R.id.tv_btn_send);
            }
        };
        mRv.setAdapter(quickAdapter);
        // refreshManager wraps this adapter, so the pages passed to onCommentMaterialList land in
        // this list.
        refreshManager = new RefreshManager<>(refreshLayout, quickAdapter);
        quickAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded for both buttons, but only the delete path reads it later.
                selIndex = position;
                if (view.getId() == R.id.tv_btn_modify) {
                    content = quickAdapter.getItem(position).getContent();
                    materialid = quickAdapter.getItem(position).getMaterialid();
                    setAddDialog(1);
                } else if (view.getId() == R.id.tv_btn_send) {
                    // The chosen text goes to EventBus subscribers, and the host activity then
                    // finishes.
                    EventBus.getDefault().post(new RefreshTexteEvent(quickAdapter.getItem(position).getContent()));
                    getActivity().finish();
                }
            }
        });

    }

    private void setRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // getLoadMore() and getRefresh() run before getDate(), which reads mPageNum when
                // it builds the map.
                getLoadMore();
                getDate();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRefresh();
                getDate();
            }
        });
        // Observed with this fragment as lifecycle owner. Any String posted on "send_dialog_one"
        // opens an add dialog, and the string's value is ignored.
        LiveDataBus.get().with("send_dialog_one", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                setAddDialog(0);
            }
        });
    }

    /**
     * 添加(type 0)或编辑(type 1)文本素材
     */
    private void setAddDialog(int type) {
        // Each call builds a new dialog. addDialog holds the latest one, which the success
        // callbacks dismiss. A new dialog starts with confirm off, whatever the last one left.
        isConfirm = false;
        addDialog = new BaseDialog(mContext) {
            @Override
            public int getLayoutResId() {
                return R.layout.dialog_material_text;
            }
        };
        // Views are looked up on the dialog just built, so each dialog's listeners capture its own
        // views and its own type.
        TextView textView = addDialog.findViewById(R.id.dialog_title);
        AppCompatEditText etContent = addDialog.findViewById(R.id.et_content);
        AppCompatTextView etNum = addDialog.findViewById(R.id.et_num);
        AppCompatTextView tvDelete = addDialog.findViewById(R.id.tv_delete);
        AppCompatTextView tvConfirm = addDialog.findViewById(R.id.tv_confirm);
        textView.setText("编辑文本素材");
        // Only editing shows delete and prefills the stored content, e.g. "Good work" sets the
        // counter to 9. The watcher is added later, so this prefill does not fire it. isConfirm
        // stays false, and confirm does nothing until the text is changed.
        if (type == 1) {
            tvDelete.setVisibility(View.VISIBLE);
            etContent.setText(content);
            etNum.setText(etContent.length() + "");
        }
        addDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addDialog.dismiss();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CommonDialog(mContext, "确认删除该文本素材吗！", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Only a confirmed choice sends the delete for the stored materialid. The
                        // edit dialog stays open until onCommentMaterialDelete dismisses it.
                        if (confirm) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("materialid", materialid);
                            mPresenter.getCommentMaterialDelete(map);
                        }
                    }
                }).show();
            }
        });
        tvConfirm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The text is trimmed, so " hi " is sent as "hi". Add sends no id, while modify
                // adds the stored materialid. The dialog is not dismissed here; the success
                // callback does that.
                if (isConfirm) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("materialtype", 1000);
                    map.put("content", etContent.getText().toString().trim());
                    if (type == 0) {
                        mPresenter.getCommentMaterialAdd(map);
                    } else {
                        map.put("materialid", materialid);
                        mPresenter.getCommentMaterialModify(map);
                    }
                    hideSoftInput();
                }
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the untrimmed length. Typing "ab" shows 2, sets isConfirm and
                // turns the button red. Clearing the text shows 0, clears isConfirm and turns it
                // gray.
                etNum.setText(editable.length() + "");
                if (editable.length() > 0) {
                    isConfirm = true;
                    tvConfirm.setBackgroundDrawable(getResouceDrawable(R.drawable.theme_red_8_bg));
                } else {
                    isConfirm = false;
                    tvConfirm.setBackgroundDrawable(getResouceDrawable(R.drawable.theme_gay_8_bg));
                }
            }
        });

        addDialog.show();
    }


    @Override
    public void onCommentMaterialList(CommentMaterialBean bean) {
        // refreshManager is called only when CheckUtil.isListNotNull accepts the rows, and the
        // inherited refreshType decides how they are applied.
        if (CheckUtil.isListNotNull(bean.getRows())) {
            refreshManager.changeData(refreshType, bean.getRows());
        }
    }

    @Override
    public void onCommentMaterialAdd(CommonBean bean) {
        // After an add, the list scrolls to the top and reloads through the refresh path, so the
        // first page is requested again.
        addDialog.dismiss();
        mRv.scrollToPosition(0);
        getRefresh();
        getDate();
    }

    @Override
    public void onCommentMaterialDelete(CommonBean bean) {
        addDialog.dismiss();
        // Delete removes the row locally at selIndex and does not reload. This relies on selIndex
        // still pointing at the row whose modify button opened the dialog.
        quickAdapter.remove(selIndex);
    }

    @Override
    public void onCommentMaterialModify(CommonBean bean) {
        addDialog.dismiss();
        // A modify reloads through the refresh path rather than editing the row in place.
        getRefresh();
        getDate();
    }
}
