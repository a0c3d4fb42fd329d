package com.norrenia.askpolicy.contact;

import com.norrenia.modulecommon.askpolicy.model.AskPolicyDetailBean;

import java.util.List;

public interface AskPolicySearchContract {

    interface View {
        /** A page of items, for the page asked. */
        void getEventListSuccessed(List<AskPolicyDetailBean> data);

        void getEventListFailed();
    }
}
