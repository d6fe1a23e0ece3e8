/*
 * Robolectric tests of the bid screens reached from the market's games grid, built on BidBase.
 * There, login gives the user a balance and a market open all day, and open taps a grid tile and
 * builds the screen it starts. Tile positions 0 to 8 match the nine screens in the order
 * tilesOpenTheirScreensWithTheMarket lists. Tests read the kept bids as "session remark" from the
 * store and compare the balance held by the server, the preferences and the screen. They also
 * cover entries refused on the device before any request, and screens that survive HTTP errors
 * through outlivesServerErrors.
 */
package com.dranolin.resultapp_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.resultapp_.activty.DigitActivity;
import com.dranolin.resultapp_.activty.DoublePannaActivity;
import com.dranolin.resultapp_.activty.DpMotorActivity;
import com.dranolin.resultapp_.activty.FullSangamActivity;
import com.dranolin.resultapp_.activty.HalfActivity;
import com.dranolin.resultapp_.activty.JodiDigitActivity;
import com.dranolin.resultapp_.activty.SinglePannaActivity;
import com.dranolin.resultapp_.activty.SpMotorActivity;
import com.dranolin.resultapp_.activty.TripalActivity;
import com.dranolin.resultapp_.fgrgment.GamesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class BiddingTest extends BidBase {

    /** Opens the tile's screen, queues two bids (100 and 50 points) and confirms them. */
    private Activity placeTwo(int tile, Class<? extends Activity> screenClass, String first, String second) {
        // 1000 points less the 100 and 50 queued below leaves the 850 that the screen must show
        // before confirming and that confirm waits for on the server, in preferences and in tvrs.
        login(1000);
        Activity screen = open(tile, screenClass);
        awaitList(screen, R.id.et_searc);
        add(screen, first, "100");
        add(screen, second, "50");
        assertTrue(showsText(screen, "850"));
        confirm(screen, 850);
        return screen;
    }

    @Test
    public void singleDigitBids() {
        placeTwo(0, DigitActivity.class, "5", "7");
        // The open tab's session is kept as Open, with remarks in queue order.
        assertEquals(Arrays.asList("Open 5", "Open 7"), kept("Single Digit"));
    }

    @Test
    public void jodiBids() {
        // 07 keeps its leading zero in the kept remark.
        Activity screen = placeTwo(1, JodiDigitActivity.class, "25", "07");
        assertEquals(Arrays.asList("Open 25", "Open 07"), kept("Jodi Digit"));
        assertTrue(showsText(screen, "Jodi Digit"));
        // The shared entry field carries the hint of this game type.
        assertEquals("Enter Jodi", ((TextView) screen.findViewById(R.id.et_searc)).getHint().toString());
    }

    @Test
    public void singlePannaBids() {
        placeTwo(2, SinglePannaActivity.class, "123", "450");
        assertEquals(Arrays.asList("Open 123", "Open 450"), kept("Single Panna"));
    }

    @Test
    public void doublePannaBids() {
        placeTwo(3, DoublePannaActivity.class, "112", "990");
        assertEquals(Arrays.asList("Open 112", "Open 990"), kept("Double Panna"));
    }

    @Test
    public void triplePannaBids() {
        placeTwo(4, TripalActivity.class, "777", "000");
        assertEquals(Arrays.asList("Open 777", "Open 000"), kept("Triple Panna"));
    }

    /** Waits for the screen's list and queues one bid of 100 points. */
    private static Consumer<Activity> entry(String entry) {
        // Waits for the valid-entries list before typing, since the screen's rules check the entry
        // against it.
        return screen -> {
            awaitList(screen, R.id.et_searc);
            add(screen, entry, "100");
        };
    }

    @Test
    public void singleDigitOutlivesServerErrors() {
        // Single digit has no list endpoint to fail and no balance check after the bid, so both
        // are left out.
        outlivesServerErrors(0, DigitActivity.class, entry("5"), "singleDigitBid-v2-a1.php", false);
    }

    @Test
    public void singlePannaOutlivesServerErrors() {
        // First the list endpoint fails as the screen opens, then the bid, then the balance check
        // after a kept bid.
        outlivesServerErrors(2, SinglePannaActivity.class, entry("123"), "singlePannaBid-v2-a1.php", true,
                "singlePannaList-a1.php");
    }

    @Test
    public void doublePannaOutlivesServerErrors() {
        outlivesServerErrors(3, DoublePannaActivity.class, entry("112"), "doublePannaBid-v2-a1.php", true,
                "doublePannaList-a1.php");
    }

    @Test
    public void triplePannaOutlivesServerErrors() {
        outlivesServerErrors(4, TripalActivity.class, entry("777"), "triplePannaBid-v2-a1.php", true,
                "triplePannaList-a1.php");
    }

    @Test
    public void tilesOpenTheirScreensWithTheMarket() {
        login(1000);
        // The close session is used so each intent is seen to carry the session it was given.
        GamesFragment games = games("close");
        assertTrue(shows(games.getView(), "Test Market"));
        Class<?>[] screens = {DigitActivity.class, JodiDigitActivity.class, SinglePannaActivity.class,
                DoublePannaActivity.class, TripalActivity.class, SpMotorActivity.class, DpMotorActivity.class,
                HalfActivity.class, FullSangamActivity.class};
        for (int i = 0; i < screens.length; i++) {
            Intent intent = tap(games, i);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(market.id, intent.getStringExtra("gameid"));
            assertEquals("close", intent.getStringExtra("gamesession"));
            assertEquals("Test Market", intent.getStringExtra("gamename"));
        }
    }

    @Test
    public void gridKeepsItsNineTilesWhenItsViewIsMadeAgain() {
        login(1000);
        GamesFragment games = games("open");
        main.getSupportFragmentManager().beginTransaction().detach(games).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(games).commitNow();
        assertEquals(9, ((RecyclerView) games.getView().findViewById(R.id.recgames)).getAdapter().getItemCount());
    }

    @Test
    public void refusesOutOfRulesBeforeAnyRequestAndGivesRemovedPointsBack() {
        // Set before login so the limits cached by the session check include a maximum of 300.
        server.store.settings.maxBid = "300";
        login(500);
        DigitActivity screen = open(0, DigitActivity.class);
        awaitList(screen, R.id.et_searc);
        // Each case breaks one rule with a balance of 500: 12 is not a single digit, 600 exceeds
        // the wallet, 5 is below the minimum of 10, and 400 is above the maximum of 300 while
        // still within the wallet.
        String[][] refused = {{"12", "50", "Please Enter Valid Digit"}, {"5", "600", "Please Recharge Your Wallet"},
                {"5", "5", "Minimum Value will be10"}, {"5", "400", "Maximum Value will be300"}};
        for (String[] bid : refused) {
            add(screen, bid[0], bid[1]);
            waitForSnackbar(screen.getWindow().getDecorView(), bid[2]);
        }
        // Every entry was refused, so nothing is queued and Proceed stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.btn_procedd).getVisibility());

        add(screen, "5", "100");
        // Queuing 100 shows 500 − 100 = 400.
        assertTrue(showsText(screen, "400"));
        // Removing the queued row gives the 100 points back, so 500 shows again and Proceed hides.
        row((RecyclerView) screen.findViewById(R.id.rvList), 0).findViewById(R.id.ivClose).performClick();
        assertTrue(showsText(screen, "500"));
        assertEquals(View.GONE, screen.findViewById(R.id.btn_procedd).getVisibility());
        assertTrue(server.store.bids.isEmpty());
    }

    @Test
    public void bidTheServerRefusesChangesNoBalance() {
        login(1000);
        // Closing the market after login lets the screen open, but the server refuses the bid.
        market.openTime = "00:00";
        market.closeTime = "00:00";
        DigitActivity screen = open(0, DigitActivity.class);
        awaitList(screen, R.id.et_searc);
        add(screen, "5", "100");
        screen.findViewById(R.id.btn_procedd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        waitUntil(() -> "Betting is closed for Test Market".equals(ShadowToast.getTextOfLatestToast()));
        // The screen showed 900 after queuing the bid; the refusal must bring it back to 1000.
        waitUntil(() -> showsText(screen, "1000"));
        assertEquals(1000, balance());
        assertEquals("1000", prefs("BalanceAvailable"));
        assertTrue(server.store.bids.isEmpty());
    }
}
