/*
 * Robolectric tests of the SP and DP motor screens and the half and full sangam screens. They use
 * BidBase helpers to log in with a balance, open a screen by its tile, add bids, confirm them, and
 * read back the bids that the server kept. Motor tests check the pannas made from the typed
 * digits, the total, and the balance after confirming. Sangam tests check that both sessions are
 * kept and that pannas missing from the loaded lists are refused. Each screen is also run through
 * outlivesServerErrors with the endpoints it calls.
 */
package com.dranolin.resultapp_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.resultapp_.activty.DpMotorActivity;
import com.dranolin.resultapp_.activty.FullSangamActivity;
import com.dranolin.resultapp_.activty.HalfActivity;
import com.dranolin.resultapp_.activty.SpMotorActivity;
import com.dranolin.resultapp_.adapter.SpMainAdapter;
import com.dranolin.resultapp_.model.AddPointModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SangamMotorTest extends BidBase {

    /** Opens a motor screen and adds a motor of 10 points each. */
    private Activity motor(int tile, Class<? extends Activity> screenClass, String digits) {
        // Starts with a balance of 1000, so the balance after confirming shows what the bids cost.
        login(1000);
        Activity screen = open(tile, screenClass);
        addMotor(screen, digits);
        return screen;
    }

    /** Adds a motor of 10 points each, once the panna list has come (the screen shows no sign of it). */
    private static void addMotor(Activity screen, String digits) {
        // Each poll adds again, and the loop stops at the first poll where the submit bar is
        // visible.
        View submit = screen.findViewById(R.id.llSubmitBid);
        waitUntil(() -> {
            add(screen, digits, "10");
            return submit.getVisibility() == View.VISIBLE;
        });
    }

    private static List<String> pannas(Activity screen) {
        // Reads the digit text of each row in the bid list, in row order.
        return column((RecyclerView) screen.findViewById(R.id.rvList), R.id.tvDigitValue);
    }

    @Test
    public void spMotorBidsEverySinglePannaOfItsDigits() {
        Activity screen = motor(5, SpMotorActivity.class, "1234");
        // SP motor: every three distinct digits of 1234 in ascending order, C(4,3) = 4 pannas. At
        // 10 points each, the total is 40 and the balance is 1000 - 40 = 960.
        assertEquals(Arrays.asList("123", "124", "134", "234"), pannas(screen));
        assertTrue(showsText(screen, "Total Point\n40"));
        assertTrue(shows(confirm(screen, 960).findViewById(R.id.tvAfterAmount), "960"));
        assertEquals(Arrays.asList("Open 123", "Open 124", "Open 134", "Open 234"), kept("Single Panna"));
    }

    @Test
    public void dpMotorBidsEveryDoublePannaOfItsDigits() {
        Activity screen = motor(6, DpMotorActivity.class, "1234");
        // DP motor: each panna doubles one digit of 1234 and adds one other digit, with its digits
        // in ascending order, so there are 4 x 3 = 12. At 10 points each, the total is 120, and
        // 1000 - 120 = 880.
        List<String> doubles = Arrays.asList("112", "113", "114", "122", "133", "144", "223", "224", "233", "244", "334", "344");
        assertEquals(doubles, pannas(screen));
        // a motor that starts with two zeros makes no panna
        add(screen, "0012", "10");
        waitUntil(() -> showsText(screen, "Please Enter Valid Digit"));
        // The refused motor leaves the list as it was, with no rows added and none removed.
        assertEquals(doubles, pannas(screen));
        assertTrue(shows(confirm(screen, 880).findViewById(R.id.tvAfterAmount), "880"));
        assertEquals(12, kept("Double Panna").size());
    }

    @Test
    public void spMotorOutlivesServerErrors() {
        // The bid endpoint and the panna-list endpoint are the ones passed in to be made to fail.
        outlivesServerErrors(5, SpMotorActivity.class, screen -> addMotor(screen, "1234"), "singlePannaBid-v2-a1.php",
                true, "singlePannaList-a1.php");
    }

    @Test
    public void dpMotorOutlivesServerErrors() {
        outlivesServerErrors(6, DpMotorActivity.class, screen -> addMotor(screen, "1234"), "doublePannaBid-v2-a1.php",
                true, "doublePannaList-a1.php");
    }

    @Test
    public void motorRowBoundAfterARowWithoutSessionShowsItsPanna() {
        // The first row has no session set; the second has the Open session and panna 123.
        AddPointModel bare = new AddPointModel();
        AddPointModel open = new AddPointModel();
        open.setSession("Open");
        open.setOpen_panna("123");
        SpMainAdapter adapter = new SpMainAdapter(new ArrayList<>(Arrays.asList(bare, open)), null);
        // A plain FrameLayout serves as the parent for inflating the row; no RecyclerView is
        // needed.
        SpMainAdapter.MyViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        // The same holder is bound to row 0 and then to row 1, as when a row is reused, and must
        // then show row 1's panna.
        adapter.onBindViewHolder(row, 1);
        assertTrue(shows(row.itemView, "123"));
    }

    @Test
    public void halfSangamBidsBothWays() {
        login(1000);
        HalfActivity screen = open(7, HalfActivity.class);
        // Both the digit list and the panna list must have loaded before a half sangam is added.
        awaitList(screen, R.id.et_searc);
        awaitList(screen, R.id.etclosepanna);
        addHalf(screen, "5", "123", "100");
        // The b2 button switches the session; the bid added after it is kept as Close, with the
        // "Open Panna" label shown.
        screen.findViewById(R.id.b2).performClick();
        assertTrue(showsText(screen, "Open Panna"));
        addHalf(screen, "7", "480", "50");
        // 100 + 50 = 150 points, so the balance left is 1000 - 150 = 850.
        confirm(screen, 850);
        assertEquals(Arrays.asList("Open 5-123", "Close 7-480"), kept("Half Sangam"));
    }

    @Test
    public void halfSangamOutlivesServerErrors() {
        // Half sangam calls both list endpoints, so both are passed in to be made to fail.
        outlivesServerErrors(7, HalfActivity.class, screen -> {
            awaitList(screen, R.id.et_searc);
            awaitList(screen, R.id.etclosepanna);
            addHalf(screen, "5", "123", "100");
        }, "halfSangamBid-v2-a1.php", true, "singleDigitList-a1.php", "allPannaList-a1.php");
    }

    @Test
    public void fullSangamBids() {
        login(1000);
        FullSangamActivity screen = open(8, FullSangamActivity.class);
        awaitList(screen, R.id.etopenpanna);
        addFull(screen, "123", "456", "100");
        // 100 + 50 = 150 points, so the balance left is 1000 - 150 = 850. Both bids are kept under
        // the Open session.
        addFull(screen, "777", "000", "50");
        confirm(screen, 850);
        assertEquals(Arrays.asList("Open 123-456", "Open 777-000"), kept("Full Sangam"));
    }

    @Test
    public void fullSangamOutlivesServerErrors() {
        outlivesServerErrors(8, FullSangamActivity.class, screen -> {
            awaitList(screen, R.id.etopenpanna);
            addFull(screen, "123", "456", "100");
        }, "fullSangamBid-v2-a1.php", true, "allPannaList-a1.php");
    }

    @Test
    public void sangamWithPannaNotInListIsRefusedBeforeAnyRequest() {
        login(1000);
        HalfActivity half = open(7, HalfActivity.class);
        awaitList(half, R.id.etclosepanna);
        // 321 uses the digits of 123 in another order, and the test expects it to be missing from
        // the panna list.
        addHalf(half, "5", "321", "100");
        waitForSnackbar(half.getWindow().getDecorView(), "Please Enter Valid Close Panna");
        assertEquals(View.GONE, half.findViewById(R.id.btn_procedd).getVisibility());

        FullSangamActivity full = open(8, FullSangamActivity.class);
        awaitList(full, R.id.etopenpanna);
        // The open panna is checked first; 132 is then refused as the close panna, once the open
        // panna 123 is accepted.
        addFull(full, "321", "456", "100");
        waitForSnackbar(full.getWindow().getDecorView(), "Please Enter Valid Open Panna");
        addFull(full, "123", "132", "100");
        waitUntil(() -> showsText(full, "Please Enter Valid Close Panna"));
        assertEquals(View.GONE, full.findViewById(R.id.btn_procedd).getVisibility());
        // No refused sangam reaches the server; no bids are stored.
        assertTrue(server.store.bids.isEmpty());
    }

    private static void addHalf(Activity screen, String digit, String panna, String points) {
        // The panna goes in the close-panna field; add then types the digit and the points and
        // taps add.
        type(screen, R.id.etclosepanna, panna);
        add(screen, digit, points);
    }

    private static void addFull(Activity screen, String open, String close, String points) {
        // Fills the open panna, close panna and points fields in turn, then taps add.
        type(screen, R.id.etopenpanna, open);
        type(screen, R.id.etclosepanna, close);
        type(screen, R.id.etpoints, points);
        screen.findViewById(R.id.btn_add).performClick();
    }
}
