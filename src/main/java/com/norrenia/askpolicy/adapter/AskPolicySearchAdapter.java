/*
 * Binds each AskPolicyDetailBean of a search result to one row of the item_askpolicy_search
 * layout, showing its title, header and creation time.
 */
package com.norrenia.askpolicy.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrenia.askpolicy.R;
import com.norrenia.modulecommon.askpolicy.model.AskPolicyDetailBean;

import java.util.List;

/**
 * A row per found item: its title, the department asked and the time.
 */
public class AskPolicySearchAdapter extends BaseQuickAdapter<AskPolicyDetailBean, BaseViewHolder> {

    public AskPolicySearchAdapter(List<AskPolicyDetailBean> data) {
        // Every row is inflated from item_askpolicy_search, and data is the list of items the rows
        // show.
        super(R.layout.item_askpolicy_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AskPolicyDetailBean item) {
        // The calls are chained because each setText returns the same helper.
        helper.setText(R.id.item_title_textV, item.title)
                .setText(R.id.item_header_textV, item.header)
                .setText(R.id.item_time_textV, item.createTime);
    }
}
