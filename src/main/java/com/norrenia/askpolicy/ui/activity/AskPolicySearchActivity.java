/*
 * Shows a searchable, paged list of ask-policy items and opens the detail screen when an item is
 * tapped. All requests go through the presenter's getEventList with one shared query map holding
 * the title, page and page size. Typing, the search button, pull to refresh and load more each
 * update that map before a request. The presenter then reports back through getEventListSuccessed
 * or getEventListFailed, which merge the results into the adapter's list and settle the refresh
 * layout. The page field is the only record of which page is in flight, so both callbacks act on
 * its current value.
 */
package com.norrenia.askpolicy.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrenia.askpolicy.R;
import com.norrenia.askpolicy.R2;
import com.norrenia.askpolicy.adapter.AskPolicySearchAdapter;
import com.norrenia.askpolicy.contact.AskPolicySearchContract;
import com.norrenia.askpolicy.presenter.AskPolicySearchPresenter;
import com.norrenia.core.base.mvp.activity.BaseMvpActivity;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.modulecommon.askpolicy.model.AskPolicyDetailBean;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are bound by Butter Knife in onCreate; the presenter comes from getPresenter and is
 * reached through the inherited presenter field.
 */
public class AskPolicySearchActivity extends BaseMvpActivity<AskPolicySearchPresenter> implements AskPolicySearchContract.View {
    @BindView(R2.id.back_imgV)
    ImageView backImgV;
    @BindView(R2.id.search_edt)
    EditText searchEdt;
    @BindView(R2.id.clear_imgV)
    ImageView clearImgV;
    @BindView(R2.id.search_textV)
    TextView searchTextV;
    @BindView(R2.id.list_recycleV)
    RecyclerView listRecycleV;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private AskPolicySearchAdapter adapter;
    private String searchKey = "";
    /**
     * One-based page number of the latest request; 1 means the result replaces the list and above
     * 1 means it is appended.
     */
    private int page = 1;
    /**
     * Page size sent as "size"; a later page returning exactly this many items is read as "more
     * may follow".
     */
    private int size = 20;
    /**
     * Reused across every request and mutated in place; the "title" key keeps the last search
     * text, so refresh and load more repeat the current search.
     */
    private Map<String, Object> queryMap = new HashMap<>();
    /**
     * The list instance handed to the adapter at construction; every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<AskPolicyDetailBean> askPolicyDetailBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_askpolicy_search;
    }

    @Override
    protected AskPolicySearchPresenter getPresenter() {
        return new AskPolicySearchPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads page 1 through the refresh listener, keeping the
        // current title.
        refreshLayout.autoRefresh();
    }

    @OnClick({R2.id.back_imgV, R2.id.clear_imgV, R2.id.search_textV})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_imgV) {
            finish();
        } else if (id == R.id.clear_imgV) {
            // Clearing the text also fires the text watcher, which hides this icon and requests
            // page 1 with an empty title.
            searchEdt.setText("");
        } else if (id == R.id.search_textV) {
            // Restarts at page 1 with the field's current text; the text watcher has usually
            // requested the same query already.
            String s = searchEdt.getText().toString();
            queryMap.put("title", s);
            page = 1;
            queryMap.put("page", 1);
            presenter.getEventList(queryMap);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit issues a request: typing "ab" sends one for "a" and then one for
                // "ab". The empty case hides the clear icon.
                String s = searchEdt.getText().toString();
                clearImgV.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                queryMap.put("title", s);
                page = 1;
                queryMap.put("page", page);
                presenter.getEventList(queryMap);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        adapter = new AskPolicySearchAdapter(askPolicyDetailBeans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions at or beyond the list size are ignored, so a click that arrives after
                // the list has shrunk is dropped.
                if (position < askPolicyDetailBeans.size()) {
                    AskPolicyDetailBean askPolicyDetailBean = askPolicyDetailBeans.get(position);
                    RouteCenter.askpolicyRouter().routeAskpolicyDetailActivity(AskPolicySearchActivity.this, askPolicyDetailBean.getId());
                }
            }
        });
        listRecycleV.setLayoutManager(new LinearLayoutManager(this));
        listRecycleV.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                queryMap.put("page", page);
                presenter.getEventList(queryMap);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request; getEventListFailed steps back if that page fails.
                page += 1;
                queryMap.put("page", page);
                presenter.getEventList(queryMap);
            }
        });

        // Seeds every key before the first automatic refresh, so the first request asks for page 1
        // of 20 items with an empty title.
        queryMap.put("size", size);
        queryMap.put("page", page);
        queryMap.put("title", searchKey);
        refreshLayout.autoRefresh();
    }

    @Override
    public void getEventListSuccessed(List<AskPolicyDetailBean> data) {
        // A first page replaces the whole list and re-enables load more, ending a load more that
        // it took the place of. Null data leaves the list empty.
        if (page == 1) {
            askPolicyDetailBeans.clear();
            if (data != null) {
                askPolicyDetailBeans.addAll(data);
            }
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            refreshLayout.resetNoMoreData();
            adapter.notifyDataSetChanged();
        } else {
            // A later page that is exactly full, e.g. 20 of 20, leaves load more enabled. A
            // shorter page, e.g. 7, or null data appends what came back and marks the list as
            // complete.
            if (data != null && data.size() == size) {
                askPolicyDetailBeans.addAll(data);
                refreshLayout.finishLoadMore();
            } else {
                if (data != null) {
                    askPolicyDetailBeans.addAll(data);
                }
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getEventListFailed() {
        // Rolls back a failed later page so the next load more asks for it again: a page 3 failure
        // resets page and the map to 2. A failed page 1 stays at 1.
        if (page > 1) {
            page -= 1;
            queryMap.put("page", page);
        }
        // Both are finished because the failure callback does not say which gesture started the
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
