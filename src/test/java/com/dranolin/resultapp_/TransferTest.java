/*
 * Exercises the withdraw-method and point-transfer screens inside MainActivity. show creates a
 * logged-in user with a balance, waits until that balance is cached, then places a fragment in
 * fragment_container. type and tap act on whatever fragment is shown there, and tap lets both the
 * main looper and the server settle. The tests then check views, toasts, dialogs, and the balances
 * and wallet entries held in server.store.
 */
package com.dranolin.resultapp_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.chaos.view.PinView;
import com.dranolin.resultapp_.activty.PinActivity;
import com.dranolin.resultapp_.fgrgment.AddupiFragment;
import com.dranolin.resultapp_.fgrgment.BankDetailsFragment;
import com.dranolin.resultapp_.fgrgment.WalletFragment;
import com.dranolin.resultapp_.fgrgment.WithdrawMethodFragment;
import com.dranolin.resultapp_.fgrgment.WithdrwalPointFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class TransferTest extends ServerBase {

    /**
     * user and main are set by show, which every test calls before using the other helpers.
     */
    private Store.User user;
    private MainActivity main;

    /** MainActivity of a stored user with this balance, showing the fragment once the limits are cached. */
    private void show(int balance, Fragment fragment) {
        user = server.store.addUser("Asha", "9876543210", "a@x.in", "secret", "1234");
        user.balance = balance;
        storeLogin(user);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Compares text, because the cached BalanceAvailable reads as a string: a balance of 5000
        // must read "5000".
        waitUntil(() -> String.valueOf(balance).equals(prefs("BalanceAvailable")));
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        waitForServer();
    }

    private Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void type(int id, String text) {
        ((EditText) shown().getView().findViewById(id)).setText(text);
    }

    private void tap(int id) {
        shown().getView().findViewById(id).performClick();
        // Idling first runs the click's posted work, such as a fragment swap, before waiting for
        // any request it started.
        shadowOf(Looper.getMainLooper()).idle();
        waitForServer();
    }

    /** Opens the bank account form from the methods screen, fills it in and submits it. */
    private void saveBankAccount() {
        // card1 opens the bank form. After the submit, the methods screen is expected back.
        tap(R.id.card1);
        type(R.id.etAcName, "Asha Rao");
        type(R.id.etAcNo, "123456789012");
        type(R.id.etIfsc, "SBIN0000001");
        type(R.id.etBank, "State Bank");
        type(R.id.etBranch, "Pune");
        tap(R.id.btn_sybmit);
    }

    @Test
    public void savedBankAccountAndUpiNumberShowOnMethodsAndWithdrawOffersThem() {
        show(5000, new WithdrawMethodFragment());
        saveBankAccount();
        assertTrue(shown() instanceof WithdrawMethodFragment);
        tap(R.id.card2);
        type(R.id.etNumber, "9000000001");
        tap(R.id.btn_sybmit);

        // The saved number shows on the methods screen inside its label. Reopening the bank form
        // shows the saved account number and IFSC.
        assertTrue(shows(shown().getView(), "PayTm(9000000001)"));
        tap(R.id.card1);
        assertTrue(shows(shown().getView(), "123456789012"));
        assertTrue(shows(shown().getView(), "SBIN0000001"));
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new WithdrwalPointFragment()).commitNow();
        waitForServer();
        Spinner methods = shown().getView().findViewById(R.id.spiner1);
        // The withdraw spinner lists that label at position 1.
        assertEquals("PayTm(9000000001)", methods.getItemAtPosition(1));
    }

    @Test
    public void methodsHttpErrorShowsSomethingWentWrongAlsoAfterTheScreenIsLeft() {
        server.failing.add("accountDetail-a1.php");
        show(5000, new WithdrawMethodFragment());
        // The methods screen reports its load error as Somethings Wents Wrong, a different text
        // from the save errors below.
        assertEquals("Somethings Wents Wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A second methods screen is added and removed at once, before its failing request
        // returns. The second toast shows the error is still reported after the screen is gone.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new WithdrawMethodFragment()).commitNow();
        main.getSupportFragmentManager().beginTransaction().remove(shown()).commitNow();
        waitForServer();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void savingAMethodOnHttpErrorShowsSomethingWentWrongAndStays() {
        show(5000, new WithdrawMethodFragment());
        // The failures are set after show, so the first load succeeds and only the later loads and
        // the two saves fail.
        server.failing.addAll(Arrays.asList("accountDetail-a1.php", "updateAccountDetail-a1.php", "updatePaytmNo-a1.php"));
        saveBankAccount();
        assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
        // A failed save leaves the bank form shown instead of returning to the methods screen.
        assertTrue(shown() instanceof BankDetailsFragment);
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new WithdrawMethodFragment()).commitNow();
        waitForServer();
        tap(R.id.card2);
        type(R.id.etNumber, "9000000001");
        // Resetting keeps this assertion about the UPI save from matching the earlier bank
        // failure.
        ShadowToast.reset();
        tap(R.id.btn_sybmit);
        assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof AddupiFragment);
    }

    @Test
    public void transferMovesPointsFromOneUserToAnother() {
        Store.User receiver = server.store.addUser("Ravi", "9000000002", "r@x.in", "secret", "4321");
        show(1000, new WalletFragment());
        tap(R.id.llTransfer);
        type(R.id.etMobile, "9000000002");
        type(R.id.etdata, "300");
        tap(R.id.btn_sybmit);
        Intent pin = shadowOf(main).getNextStartedActivity();
        // A valid request opens the PIN screen marked transfer_money. Entering 1234, the PIN given
        // to addUser, completes it.
        assertEquals("transfer_money", pin.getStringExtra("pay_money"));
        PinActivity pinScreen = Robolectric.buildActivity(PinActivity.class, pin).setup().get();
        ((PinView) pinScreen.findViewById(R.id.pinView)).setText("1234");
        waitUntil(pinScreen::isFinishing);
        // 300 taken from 1000 leaves 700, and the receiver goes from 0 to 300. The sender's wallet
        // entry is recorded first.
        assertEquals(700, user.balance);
        assertEquals(300, receiver.balance);
        assertEquals("Transfer to Ravi", server.store.wallet.get(0).remark);
        assertEquals("Transfer from Asha", server.store.wallet.get(1).remark);
    }

    @Test
    public void unknownReceiverTooManyPointsAndWrongPinMoveNothing() {
        Store.User receiver = server.store.addUser("Ravi", "9000000002", "r@x.in", "secret", "4321");
        show(1000, new WalletFragment());
        tap(R.id.llTransfer);
        type(R.id.etMobile, "9000000099");
        type(R.id.etdata, "300");
        tap(R.id.btn_sybmit);
        assertEquals("User Not Found", ShadowToast.getTextOfLatestToast());

        type(R.id.etMobile, "9000000002");
        // 1500 is more than the balance of 1000, so the screen asks for a recharge and no PIN
        // screen starts.
        type(R.id.etdata, "1500");
        tap(R.id.btn_sybmit);
        assertTrue(shows(main.getWindow().getDecorView(), "Please Recharge Your Wallet "));
        assertNull(shadowOf(main).getNextStartedActivity());
        server.failing.add("checkTransferPoint-a1.php");
        type(R.id.etdata, "300");
        tap(R.id.btn_sybmit);
        assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
        server.failing.clear();

        type(R.id.etdata, "300");
        tap(R.id.btn_sybmit);
        PinActivity pinScreen = Robolectric.buildActivity(PinActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((PinView) pinScreen.findViewById(R.id.pinView)).setText("0000");
        waitForServer();
        assertEquals("Wrong Pin..", ShadowToast.getTextOfLatestToast());
        // With the right PIN but a failing transfer, the dialog closes and the PIN screen stays
        // open. No points move and no wallet entries are written.
        server.failing.add("transferPoint-a1.php");
        ((PinView) pinScreen.findViewById(R.id.pinView)).setText("1234");
        waitForServer();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pinScreen.isFinishing());
        assertEquals(1000, user.balance);
        assertEquals(0, receiver.balance);
        assertTrue(server.store.wallet.isEmpty());
    }
}
