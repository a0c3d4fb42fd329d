package com.norrenia.askpolicy.contact;

import com.norrenia.modulecommon.askpolicy.model.AskPolicyDetailBean;

public interface AskPolicyDetailContract {

    interface View {
        /** The item, as loaded or as changed by agree or collect. */
        void getDetailSuccessed(AskPolicyDetailBean bean);

        void getDetailFailed(String message);

        void deleteSuccessed();
    }
}
