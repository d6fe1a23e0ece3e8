/*
 * Drives the starline screens under Robolectric against the server inherited from ServerBase. Most
 * tests seed server.store with a logged-in user, markets, results or bids, build the activity or
 * fragment, wait for the replies, and then check what the views show and how the store changed.
 * Endpoint names added to server.failing drive the error paths, where the screens must keep going
 * and close their dialogs. The bid and daysAgo helpers write dated starline bids, and pick sets
 * the history range through the real date picker dialogs.
 */
package com.dranolin.resultapp_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.resultapp_.activty.StarlineActivity;
import com.dranolin.resultapp_.adapter.HistoryAdpter;
import com.dranolin.resultapp_.model.bidhis.BidListItem;
import com.dranolin.resultapp_.starline.StarBidHisFragment;
import com.dranolin.resultapp_.starline.StarChartActivity;
import com.dranolin.resultapp_.starline.StarDoubleActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class StarlineTest extends ServerBase {

    /**
     * Adds a user with a balance of 500 and stores its login, so screens start as that user. Tests
     * that check money read the returned object, whose balance the server changes.
     */
    private Store.User loggedIn() {
        Store.User user = server.store.addUser("Asha", "9876543210", "a@x.in", "secret", "1234");
        user.balance = 500;
        storeLogin(user);
        return user;
    }

    @Test
    public void gameFromListTakesBidAndBalanceDrops() {
        Store.User user = loggedIn();
        // Sets late open and close times on the market at index 3. The test then expects that
        // market to be the first listed row, checked through its game id.
        Store.Market game = server.store.markets.get(3);
        game.openTime = "23:58";
        game.closeTime = "23:59";
        StarlineActivity list = Robolectric.buildActivity(StarlineActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recitme);
        // Waits for both rows and for the cached MinBidAmount, so the click does not race these
        // loads.
        waitUntil(() -> rows.getChildCount() == 2 && prefs("MinBidAmount") != null);
        rows.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(game.id, next.getStringExtra("gameid"));

        StarDoubleActivity screen = Robolectric.buildActivity(StarDoubleActivity.class, next).setup().get();
        AutoCompleteTextView panna = screen.findViewById(R.id.et_searc);
        waitUntil(() -> panna.getAdapter() != null);
        panna.setText("112");
        ((EditText) screen.findViewById(R.id.etpoints)).setText("50");
        screen.findViewById(R.id.btn_procedd).performClick();
        // A bid of 50 on a balance of 500 leaves 450, which must show in tvrs and in the store.
        waitUntil(() -> shows(screen.findViewById(R.id.tvrs), "450"));
        assertEquals(450, user.balance);
    }

    @Test
    public void chartShowsServersResults() {
        loggedIn();
        Store.Result result = new Store.Result();
        // A result for game 4 dated today. The chart row must show its date and open panna, and
        // also 1 and ***.
        result.gameId = "4";
        result.date = Store.today();
        result.openPanna = "128";
        server.store.results.add(result);
        StarChartActivity chart = Robolectric.buildActivity(StarChartActivity.class).setup().get();
        View rows = chart.findViewById(R.id.recresult);
        waitUntil(() -> shows(rows, "128"));
        assertTrue(shows(rows, Store.today()));
        assertTrue(shows(rows, "1"));
        assertTrue(shows(rows, "***"));
    }

    @Test
    public void starlineScreensOutliveServerErrors() {
        loggedIn();
        // Both starline reads fail, so the chart and the bid history must each end their load with
        // the progress dialog closed.
        server.failing.addAll(Arrays.asList("startlinePannaChart-a1.php", "starLineBidHistory-a1.php"));
        Robolectric.buildActivity(StarChartActivity.class).setup();
        waitForServer();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        StarBidHisFragment fragment = new StarBidHisFragment();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        waitForSnackbar(host.getWindow().getDecorView(), "Something Went Wrong");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With the panna list and the login check both failing, the screen shows an error toast
        // but does not finish.
        server.failing.addAll(Arrays.asList("doublePannaList-a1.php", "checkLogin-a1.php"));
        Intent game = new Intent().putExtra("gameid", "4").putExtra("gamesession", "open");
        StarDoubleActivity noList = Robolectric.buildActivity(StarDoubleActivity.class, game).setup().get();
        waitForServer();
        assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(noList.isFinishing());
        // Clearing the set makes only the bid request fail, so a fresh screen loads its list and
        // the error comes from placing the bid.
        server.failing.clear();
        server.failing.add("doublePannaBid-a1.php");
        // Resetting makes the later toast assertion refer to the bid, not to an earlier load
        // failure.
        ShadowToast.reset();
        StarDoubleActivity screen = Robolectric.buildActivity(StarDoubleActivity.class, game).setup().get();
        waitForServer();
        ((AutoCompleteTextView) screen.findViewById(R.id.et_searc)).setText("112");
        ((EditText) screen.findViewById(R.id.etpoints)).setText("50");
        screen.findViewById(R.id.btn_procedd).performClick();
        waitForServer();
        assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Runs with the fr qualifier. The bids are 0, 10 and 30 days old, plus a 10-day-old bid that
     * is not starline. The range from 20 to 5 days ago holds only the 10-day starline bid 112, so
     * 114, 113 and 115 must all drop out.
     */
    @Test
    @Config(qualifiers = "fr")
    public void historyShowsStarlineBidsInPickedRangeOnly() {
        Store.User user = loggedIn();
        bid(user, "4", "114", 0);
        bid(user, "4", "112", 10);
        bid(user, "5", "113", 30);
        bid(user, "1", "115", 10).starline = false;
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        StarBidHisFragment fragment = new StarBidHisFragment();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        View view = fragment.getView();
        View list = view.findViewById(R.id.rechis);
        // Waiting for today's bid 114 from the first, unfiltered load keeps the range clicks after
        // that load.
        waitUntil(() -> shows(list, "114"));

        pick(view.findViewById(R.id.tvdate), 20);
        pick(view.findViewById(R.id.tvtodate), 5);
        view.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> shows(list, "112"));
        assertFalse(shows(list, "113"));
        assertFalse(shows(list, "114"));
        assertFalse(shows(list, "115"));
    }

    /**
     * Binds one view holder to three rows in turn, as recycling does: a row without a session, one
     * with Open, and one with an empty session. The ytvc view must be visible again after the
     * first binding, and Open must not stay on the row whose session is empty.
     */
    @Test
    public void historyRowBoundAfterARowWithoutSessionShowsItsSession() {
        Gson gson = new Gson();
        // Gson parses these lenient JSON strings with unquoted names and single quotes. The first
        // item has no session field at all.
        ArrayList<BidListItem> bids = new ArrayList<>(Arrays.asList(gson.fromJson("{bid_remark: '112'}", BidListItem.class),
                gson.fromJson("{bid_remark: '113', session: 'Open'}", BidListItem.class),
                gson.fromJson("{bid_remark: '114', session: ''}", BidListItem.class)));
        HistoryAdpter adapter = new HistoryAdpter(RuntimeEnvironment.getApplication(), bids);
        HistoryAdpter.MyViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.ytvc).getVisibility());
        assertTrue(shows(row.itemView, "Open"));
        adapter.onBindViewHolder(row, 2);
        assertFalse(shows(row.itemView, "Open"));
    }

    /**
     * Adds a 20-point starline bid by this user, dated the given number of days back. The caller
     * can use the returned bid to clear its starline flag.
     */
    private Store.Bid bid(Store.User user, String gameId, String panna, int daysAgo) {
        Store.Bid bid = new Store.Bid();
        bid.userId = user.id;
        bid.gameId = gameId;
        bid.remark = panna;
        bid.point = 20;
        bid.starline = true;
        bid.date = new SimpleDateFormat("dd-MM-yyyy").format(daysAgo(daysAgo).getTime());
        server.store.bids.add(bid);
        return bid;
    }

    private static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -days);
        return day;
    }

    /** Taps the date label and picks the day in its date picker. */
    private static void pick(View label, int daysAgo) {
        label.performClick();
        // The click must have opened a DatePickerDialog as the latest dialog, or the cast fails.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = daysAgo(daysAgo);
        // Calendar.MONTH is zero-based, as updateDate expects, so it is passed unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the date-set callback runs before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
