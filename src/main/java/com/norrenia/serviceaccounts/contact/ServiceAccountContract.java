package com.norrenia.serviceaccounts.contact;

public interface ServiceAccountContract {

    interface View<B> {
        /** The item, as loaded or as changed by like or collect. */
        void getItemSuccessed(B bean);

        void getItemFailed(String message);
    }
}
