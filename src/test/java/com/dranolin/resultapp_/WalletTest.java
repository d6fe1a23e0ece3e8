/*
 * Covers the wallet screens of MainActivity: the history list, adding funds through a UPI payment,
 * and withdrawing points. logIn stores a user with a balance and a paytmNo, then waits until the
 * balance is cached. showWallet and openWithdraw place the wallet or withdraw fragment and wait
 * for the server. Tests change server.store, register endpoint failures or a request handler, then
 * check toasts, dialogs, shown texts and the balances the server holds.
 */
package com.dranolin.resultapp_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranolin.resultapp_.activty.AddFundsActivity;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.fgrgment.WalletFragment;
import com.dranolin.resultapp_.fgrgment.WithdrwalPointFragment;
import com.gpfreetech.IndiUpi.IndiUpi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends ServerBase {

    private Store.User user;
    private MainActivity main;

    /** MainActivity of a stored user with this balance, once its session check cached the limits. */
    private void logIn(int balance) {
        user = server.store.addUser("Asha", "9876543210", "a@x.in", "secret", "1234");
        user.balance = balance;
        // This saved number is the one the withdraw spinner offers, so openWithdraw can pick it.
        user.paytmNo = "9000000001";
        storeLogin(user);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Compares with the balance as text, for example "5000", because the cached
        // BalanceAvailable reads that way.
        waitUntil(() -> String.valueOf(balance).equals(prefs("BalanceAvailable")));
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void showWallet() {
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new WalletFragment()).commitNow();
        waitForServer();
    }

    /** Opens the withdraw screen from the wallet and picks the saved PayTm number. */
    private WithdrwalPointFragment openWithdraw() {
        showWallet();
        main.findViewById(R.id.llWithdrawal).performClick();
        waitForServer();
        // Clicking llWithdrawal must replace the wallet with the withdraw fragment, or the cast
        // fails.
        WithdrwalPointFragment withdraw = (WithdrwalPointFragment) shown();
        Spinner methods = withdraw.getView().findViewById(R.id.spiner1);
        assertEquals("PayTm(9000000001)", methods.getItemAtPosition(1));
        methods.setSelection(1);
        // Idles so the spinner's selection is delivered before any amount is entered.
        shadowOf(Looper.getMainLooper()).idle();
        return withdraw;
    }

    @Test
    public void walletListsWhatServerRecorded() {
        logIn(0);
        // Records entries of +1000 and -50 with remarks. The list must show both amounts with
        // their signs, and both remarks.
        server.store.move(user, 1000, "Fund added by PHONEPE");
        server.store.move(user, -50, "Single Digit bid on Day Market");
        showWallet();
        waitUntil(() -> shows(main.findViewById(R.id.recwall), "-50"));
        assertTrue(shows(main.findViewById(R.id.recwall), "Single Digit bid on Day Market"));
        assertTrue(shows(main.findViewById(R.id.recwall), "+1000"));
        assertTrue(shows(main.findViewById(R.id.recwall), "Fund added by PHONEPE"));
    }

    @Test
    public void historyHttpErrorShowsSomethingWentWrongAlsoAfterTheWalletIsLeft() {
        logIn(0);
        server.failing.add("walletHistory-a1.php");
        showWallet();
        assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
        // The progress view must be hidden again after the failed load.
        assertEquals(View.GONE, shown().getView().findViewById(R.id.progress).getVisibility());
        // A second wallet is added and removed at once, before its failing request returns. The
        // second toast shows the error is still reported.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new WalletFragment()).commitNow();
        main.getSupportFragmentManager().beginTransaction().remove(shown()).commitNow();
        waitForServer();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void addFundsCreditsOnlyAPaymentThatSucceeded() {
        logIn(200);
        showWallet();
        main.findViewById(R.id.llAddFund).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        AddFundsActivity addFunds = Robolectric.buildActivity(AddFundsActivity.class, next).setup().get();
        waitForServer();
        addFunds.findViewById(R.id.btn500).performClick();

        // No payment was approved, so proceeding reports Transaction Cancelled and the balance
        // stays at 200.
        addFunds.findViewById(R.id.btn_procedd).performClick();
        waitForServer();
        assertEquals("Transaction Cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(200, user.balance);

        // With the next payment approved, btn500 adds 500 to 200, giving 700, and the success
        // dialog shows.
        IndiUpi.approveNextPayment("com.phonepe.app");
        addFunds.findViewById(R.id.btn_procedd).performClick();
        waitForServer();
        assertEquals(700, user.balance);
        assertEquals("Fund added by PHONEPE", server.store.wallet.get(0).remark);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Fund added successfully"));
    }

    @Test
    public void addFundsWithoutUpiAccountOrCreditReplyShowsSomethingWentWrong() {
        logIn(200);
        // First with no UPI id in the settings, then with UPIList failing, opening add funds must
        // report the error.
        server.store.settings.upiId = null;
        Robolectric.buildActivity(AddFundsActivity.class).setup();
        waitUntil(() -> "Something Went Wrong".equals(ShadowToast.getTextOfLatestToast()));
        server.failing.add("UPIList-a1.php");
        ShadowToast.reset();
        Robolectric.buildActivity(AddFundsActivity.class).setup();
        waitUntil(() -> "Something Went Wrong".equals(ShadowToast.getTextOfLatestToast()));

        server.failing.clear();
        server.store.settings.upiId = "resultapp@upi";
        AddFundsActivity addFunds = Robolectric.buildActivity(AddFundsActivity.class).setup().get();
        waitForServer();
        addFunds.findViewById(R.id.btn500).performClick();
        // The payment is approved but the credit request fails, so the error shows and the dialog
        // closes.
        server.failing.add("addFundPoint-a1.php");
        ShadowToast.reset();
        IndiUpi.approveNextPayment("com.phonepe.app");
        addFunds.findViewById(R.id.btn_procedd).performClick();
        waitUntil(() -> "Something Went Wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // no reply at all
        APIClient.BASE_URL = "http://localhost:1/";
        ShadowToast.reset();
        IndiUpi.approveNextPayment("com.phonepe.app");
        addFunds.findViewById(R.id.btn_procedd).performClick();
        waitUntil(() -> "Something Went Wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Neither failed credit changed the cached balance, which is still 200.
        assertEquals("200", prefs("BalanceAvailable"));
    }

    @Test
    public void withdrawalWithinLimitsLowersBalance() {
        logIn(5000);
        WithdrwalPointFragment withdraw = openWithdraw();
        ((EditText) withdraw.getView().findViewById(R.id.etdata)).setText("1000");
        withdraw.getView().findViewById(R.id.btn_sybmit).performClick();
        waitForServer();
        // 1000 taken from 5000 leaves 4000, both in the store and in tvrs.
        assertEquals(4000, user.balance);
        assertEquals("4000", ((TextView) withdraw.getView().findViewById(R.id.tvrs)).getText().toString());
    }

    @Test
    public void withdrawHttpErrorsAreReported() {
        logIn(5000);
        // With accountDetail failing, no saved method is loaded, so a submit is stopped with
        // Please Select Payment Method.
        server.failing.add("accountDetail-a1.php");
        showWallet();
        main.findViewById(R.id.llWithdrawal).performClick();
        waitForServer();
        assertEquals("Somethings Wents Wrong", ShadowToast.getTextOfLatestToast());
        ((EditText) shown().getView().findViewById(R.id.etdata)).setText("1000");
        shown().getView().findViewById(R.id.btn_sybmit).performClick();
        waitForSnackbar(main.getWindow().getDecorView(), "Please Select Payment Method");

        server.failing.clear();
        // Now only the withdrawal fails: the error toast shows, the dialog closes and the balance
        // stays at 5000.
        server.failing.add("withdrawPoint-a1.php");
        WithdrwalPointFragment withdraw = openWithdraw();
        ((EditText) withdraw.getView().findViewById(R.id.etdata)).setText("1000");
        withdraw.getView().findViewById(R.id.btn_sybmit).performClick();
        waitForServer();
        assertEquals("Somethings Wents Wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(5000, user.balance);
    }

    @Test
    public void withdrawalAnsweredAfterTheScreenIsLeftStillShowsTheReply() {
        logIn(5000);
        WithdrwalPointFragment withdraw = openWithdraw();
        ((EditText) withdraw.getView().findViewById(R.id.etdata)).setText("1000");
        withdraw.getView().findViewById(R.id.btn_sybmit).performClick();
        // Popping the back stack before waiting leaves the screen while the request is still open.
        // The reply must still show its toast and lower the balance to 4000.
        main.getSupportFragmentManager().popBackStackImmediate();
        waitForServer();
        assertEquals("Withdrawal request sent", ShadowToast.getTextOfLatestToast());
        assertEquals(4000, user.balance);
    }

    @Test
    public void withdrawalAboveMaximumOrBalanceIsRefusedBeforeAnyRequest() {
        server.store.settings.maxWithdrawal = "1000";
        logIn(5000);
        AtomicInteger requests = new AtomicInteger();
        // Counts every withdrawPoint request. Both refusals below must happen before any request
        // is sent, so the count stays 0.
        server.on("withdrawPoint-a1.php", request -> {
            requests.incrementAndGet();
            return StubServer.answer(false, "not expected");
        });
        WithdrwalPointFragment withdraw = openWithdraw();
        EditText points = withdraw.getView().findViewById(R.id.etdata);
        // 2000 is above the maximum of 1000, and the later 6000 is above the balance of 5000. Each
        // is refused with its own message.
        points.setText("2000");
        withdraw.getView().findViewById(R.id.btn_sybmit).performClick();
        waitForSnackbar(main.getWindow().getDecorView(), "Maximum Wihdrawal Limit is 1000");
        points.setText("6000");
        withdraw.getView().findViewById(R.id.btn_sybmit).performClick();
        waitUntil(() -> shows(main.getWindow().getDecorView(), "Please Recharge Your Wallet "));
        waitForServer();
        assertEquals(0, requests.get());
        assertEquals(5000, user.balance);
    }

    @Test
    public void outsideWithdrawHoursScreenStaysClosedAndHoursAreShown() {
        // Picks a window that the current hour is outside. Before noon, 13:00 to 14:00 is still
        // ahead; from noon on, 02:00 to 03:00 has already passed.
        boolean morning = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12;
        server.store.settings.withdrawOpenTime = morning ? "13:00:00" : "02:00:00";
        server.store.settings.withdrawCloseTime = morning ? "14:00:00" : "03:00:00";
        logIn(5000);
        showWallet();
        main.findViewById(R.id.llWithdrawal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The withdraw screen does not open. The wallet stays, with a dialog listing both times.
        assertTrue(shown() instanceof WalletFragment);
        Dialog hours = ShadowDialog.getLatestDialog();
        // Times show in 12-hour form, so 13:00:00 reads 1:00 PM and 02:00:00 reads 2:00 AM.
        String open = morning ? "1:00 PM" : "2:00 AM";
        String close = morning ? "2:00 PM" : "3:00 AM";
        assertTrue(shows(hours.getWindow().getDecorView(),
                "Withdraw open time is " + open + "\nWithdraw close time is " + close));
        assertTrue(shows(shown().getView(), "Withdraw open time is " + open));
        assertTrue(shows(shown().getView(), "Withdraw close time is " + close));
    }
}
