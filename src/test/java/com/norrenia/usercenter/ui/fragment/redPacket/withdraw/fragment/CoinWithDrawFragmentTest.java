/*
 * Checks the coin withdraw fragment opened from the main screen's entry, with payout and sign-in
 * calls read from CallLog as well as from the UI. Each test opens a new main activity and waits
 * until descTextV shows the balance, 1250 coins at 100 coins per yuan, about 12.50 yuan. sureSays
 * taps the confirm button and returns the latest toast, so each validation step is read as its
 * message. A test that marks WeChat bound relies on the After hook to unbind it.
 */
package com.norrenia.usercenter.ui.fragment.redPacket.withdraw.fragment;

import com.norrenia.ScreenTestBase;
import com.norrenia.tms.R;
import com.norrenia.tms.ui.main.TmsMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.CallLog;
import standin.SignInService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CoinWithDrawFragmentTest extends ScreenTestBase {
    private TmsMainActivity main;

    @After
    public void unbindAccounts() {
        // Reset after each test, so only a test that sets it sees WeChat bound.
        SignInService.setBoundForTest(SignInService.WECHAT, false);
    }

    /** Opens the screen from the main screen's entry and waits for the coin account. */
    private CoinWithDrawFragment open() throws Exception {
        main = Robolectric.buildActivity(TmsMainActivity.class).setup().get();
        click(main.findViewById(R.id.entry_coin_withdraw));
        final CoinWithDrawFragment fragment = (CoinWithDrawFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertBound(fragment, true);
        // An empty description means the coin account has not been loaded yet, so the wait ends
        // once the account data is shown.
        await(() -> fragment.descTextV.length() > 0);
        return fragment;
    }

    private static String sureSays(CoinWithDrawFragment fragment) {
        click(fragment.sureBtn);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void withdrawAllToWechatAsksThePayout() throws Exception {
        SignInService.setBoundForTest(SignInService.WECHAT, true);
        CoinWithDrawFragment fragment = open();
        assertEquals("100金币 = 1元", fragment.ratioTextV.getText().toString());
        assertEquals("可提现金币：1250（约12.50元）", fragment.descTextV.getText().toString());

        click(fragment.wxCb);
        click(fragment.allBtn);
        // All copies the whole balance, 1250, into the field; the payout is logged with the method
        // name and the amount as a long, and its toast reports 提现未到账.
        assertEquals("1250", fragment.coinEdt.getText().toString());
        assertEquals("提现未到账", sureSays(fragment));
        assertEquals(Arrays.asList("wechat", 1250L), CallLog.calls("PayoutService.withdraw").get(0).args);

        // the history belongs to a module this app does not hold: the router is asked
        click(fragment.historyTextV);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void eachEntryCheckHasItsMessage() throws Exception {
        CoinWithDrawFragment fragment = open();
        // The checks come in order: empty amount, amount over the 1250 balance, no method chosen,
        // method not bound. None of them reaches PayoutService.withdraw.
        assertEquals("请输入提现金币", sureSays(fragment));
        fragment.coinEdt.setText("1251");
        assertEquals("可提现金币不足", sureSays(fragment));
        fragment.coinEdt.setText("1250");
        assertEquals("请选择提现方式", sureSays(fragment));
        click(fragment.alipayCb);
        assertEquals("请先绑定支付宝", sureSays(fragment));
        assertTrue(CallLog.calls("PayoutService.withdraw").isEmpty());

        // Tapping bind calls SignInService.bind with alipay, and the toast that follows reports it
        // still unbound.
        click(fragment.alipayBindTextV);
        assertEquals("支付宝未绑定", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("alipay"), CallLog.calls("SignInService.bind").get(0).args);
    }

    @Test
    public void theTwoWaysExcludeEachOther() throws Exception {
        CoinWithDrawFragment fragment = open();
        // Checking a box selects its row and typeLl; checking the other box unchecks the first and
        // moves the row selection; unchecking the only checked box clears typeLl.
        click(fragment.wxCb);
        assertTrue(fragment.wxLl.isSelected());
        assertTrue(fragment.typeLl.isSelected());
        click(fragment.alipayCb);
        assertTrue(fragment.alipayCb.isChecked());
        assertFalse(fragment.wxCb.isChecked());
        assertFalse(fragment.wxLl.isSelected());
        assertTrue(fragment.alipayLl.isSelected());
        click(fragment.alipayCb);
        assertFalse(fragment.typeLl.isSelected());
    }
}
