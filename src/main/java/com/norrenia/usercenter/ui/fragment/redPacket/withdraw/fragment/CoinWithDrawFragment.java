/*
 * Withdraws coins. initView shows the payout ways and asks CoinWithDrawPresenter for the account,
 * whose answer sets balance and the ratio and description texts. Each click on the WeChat or
 * Alipay check box unchecks the other before showWays redraws the selection and the bind rows from
 * SignInService. withdraw checks, in order, the entered amount against balance, the chosen way and
 * that way's binding, and only then calls PayoutService. Each outcome is reported as a toast.
 */
package com.norrenia.usercenter.ui.fragment.redPacket.withdraw.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrenia.core.base.mvp.fragment.BaseMvpFragment;
import com.norrenia.modulecommon.RouteCenter;
import com.norrenia.usercenter.R;
import com.norrenia.usercenter.R2;
import com.norrenia.usercenter.contact.CoinWithDrawContract;
import com.norrenia.usercenter.model.CoinAccountBean;
import com.norrenia.usercenter.presenter.CoinWithDrawPresenter;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import standin.PayoutService;
import standin.SignInService;

/**
 * Withdraws coins of the user's coin account to a WeChat or Alipay account.
 */
public class CoinWithDrawFragment extends BaseMvpFragment<CoinWithDrawPresenter> implements CoinWithDrawContract.View {
    @BindView(R2.id.wx_cb)
    CheckBox wxCb;
    @BindView(R2.id.wx_bind_ll)
    LinearLayout wxBindLl;
    @BindView(R2.id.alipay_cb)
    CheckBox alipayCb;
    @BindView(R2.id.alipay_bind_ll)
    LinearLayout alipayBindLl;
    @BindView(R2.id.history_textV)
    TextView historyTextV;
    @BindView(R2.id.coin_edt)
    EditText coinEdt;
    @BindView(R2.id.desc_textV)
    TextView descTextV;
    @BindView(R2.id.all_btn)
    QMUIRoundButton allBtn;
    @BindView(R2.id.sure_btn)
    QMUIRoundButton sureBtn;
    @BindView(R2.id.ratio_textV)
    TextView ratioTextV;
    @BindView(R2.id.wx_bind_textV)
    TextView wxBindTextV;
    @BindView(R2.id.alipay_bind_textV)
    TextView alipayBindTextV;
    @BindView(R2.id.wx_ll)
    LinearLayout wxLl;
    @BindView(R2.id.alipay_ll)
    LinearLayout alipayLl;
    @BindView(R2.id.type_ll)
    QMUILinearLayout typeLl;

    /** the coins that can be withdrawn, 0 until the account is read */
    private long balance;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coin_withdraw;
    }

    @Override
    protected CoinWithDrawPresenter getPresenter() {
        return new CoinWithDrawPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        showWays();
        presenter.getCoinAccount();
    }

    @OnClick({R2.id.wx_cb, R2.id.alipay_cb, R2.id.history_textV, R2.id.all_btn, R2.id.sure_btn,
            R2.id.wx_bind_textV, R2.id.alipay_bind_textV})
    public void onClick(View view) {
        int id = view.getId();
        // Checking one way unchecks the other, so at most one is checked; clicking a checked box
        // again clears it and leaves neither chosen.
        if (id == R.id.wx_cb) {
            alipayCb.setChecked(false);
            showWays();
        } else if (id == R.id.alipay_cb) {
            wxCb.setChecked(false);
            showWays();
        } else if (id == R.id.all_btn) {
            // Fills in the whole balance, which is 0 before the account has been read.
            coinEdt.setText(String.valueOf(balance));
        } else if (id == R.id.wx_bind_textV) {
            bind(SignInService.WECHAT);
        } else if (id == R.id.alipay_bind_textV) {
            bind(SignInService.ALIPAY);
        } else if (id == R.id.sure_btn) {
            withdraw();
        } else if (id == R.id.history_textV) {
            RouteCenter.navigation(getContext(), RouteCenter.PATH_WITHDRAW_HISTORY, null);
        }
    }

    /**
     * Shows the way chosen, and a bind row under each way whose account is not bound.
     */
    private void showWays() {
        // setSelected marks the chosen row, and typeLl is selected whenever either way is chosen.
        // Binding state is read fresh on each call, so showWays must run again after a bind.
        wxLl.setSelected(wxCb.isChecked());
        alipayLl.setSelected(alipayCb.isChecked());
        typeLl.setSelected(wxCb.isChecked() || alipayCb.isChecked());
        wxBindLl.setVisibility(SignInService.isBound(SignInService.WECHAT) ? View.GONE : View.VISIBLE);
        alipayBindLl.setVisibility(SignInService.isBound(SignInService.ALIPAY) ? View.GONE : View.VISIBLE);
    }

    private String wayName(String way) {
        // Any way other than WECHAT is named as Alipay.
        return getString(way.equals(SignInService.WECHAT) ? R.string.withdraw_wechat : R.string.withdraw_alipay);
    }

    private void bind(String way) {
        // The bind result picks the toast, and showWays then hides the bind row if the account is
        // now bound.
        boolean bound = SignInService.bind(getContext(), way);
        toast(getString(bound ? R.string.withdraw_bound : R.string.withdraw_bind_failed, wayName(way)));
        showWays();
    }

    /**
     * Checks the entry, then asks the payout service and shows its answer.
     */
    private void withdraw() {
        String entered = coinEdt.getText().toString().trim();
        // An empty entry counts as 0, which the first check refuses.
        long coins = entered.isEmpty() ? 0 : Long.parseLong(entered);
        // WeChat is taken first; the result is null when neither box is checked.
        String way = wxCb.isChecked() ? SignInService.WECHAT : alipayCb.isChecked() ? SignInService.ALIPAY : null;
        // The first failing check gives the only toast. E.g. 500 coins against a balance of 300
        // reports the balance even when no way is chosen.
        if (coins <= 0) {
            toast(getString(R.string.withdraw_enter_coins));
        } else if (coins > balance) {
            toast(getString(R.string.withdraw_over_balance));
        } else if (way == null) {
            toast(getString(R.string.withdraw_choose_way));
        } else if (!SignInService.isBound(way)) {
            toast(getString(R.string.withdraw_not_bound, wayName(way)));
        } else if (PayoutService.withdraw(way, coins)) {
            toast(getString(R.string.withdraw_paid));
        } else {
            toast(getString(R.string.withdraw_not_paid));
        }
    }

    private void toast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getCoinAccountSuccessed(CoinAccountBean account) {
        // Only the coins field sets balance; the ratio is used just for the texts.
        balance = account.coins;
        ratioTextV.setText(getString(R.string.withdraw_ratio, account.ratio));
        // The yuan value is coins divided by ratio as a double, e.g. 250 coins at ratio 100 show
        // 2.5.
        descTextV.setText(getString(R.string.withdraw_desc, account.coins, account.coins / (double) account.ratio));
    }

    @Override
    public void getCoinAccountFailed() {
        // balance keeps its last value, which is 0 if no read has succeeded.
        toast(getString(R.string.withdraw_account_failed));
    }
}
