/*
 * The two callbacks through which a coin-account read reports its result to the view.
 */
package com.norrenia.usercenter.contact;

import com.norrenia.usercenter.model.CoinAccountBean;

public interface CoinWithDrawContract {

    interface View {
        void getCoinAccountSuccessed(CoinAccountBean account);

        void getCoinAccountFailed();
    }
}
