/*
 * Robolectric tests of the home screen, run against the StubServer from ServerBase. Most tests log
 * in a user held in the server's Store, build MainActivity, and poll the main looper until the
 * market list has rows. Each test then moves a market's open and close times relative to now,
 * makes endpoints fail, or drives the menu. The checks read fragment tags and arguments, started
 * intents and visible text. One test builds a HomeAdpter by hand, so that markets whose close time
 * falls after midnight can be checked without the server's list.
 */
package com.dranolin.resultapp_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.resultapp_.activty.GameActivity;
import com.dranolin.resultapp_.activty.GameChartActivity;
import com.dranolin.resultapp_.activty.HowtoPlayActivity;
import com.dranolin.resultapp_.activty.StarlineActivity;
import com.dranolin.resultapp_.adapter.HomeAdpter;
import com.dranolin.resultapp_.adapter.RecyclerViewClickListener;
import com.dranolin.resultapp_.fgrgment.ConstactusActivity;
import com.dranolin.resultapp_.fgrgment.GamerateFragment;
import com.dranolin.resultapp_.fgrgment.GamesFragment;
import com.dranolin.resultapp_.fgrgment.WalletFragment;
import com.dranolin.resultapp_.model.game.GameListItem;
import com.dranolin.resultapp_.starline.StarBidHisFragment;
import com.dranolin.resultapp_.starline.StarChartActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ServerBase {

    /**
     * Stores the login before the activity is built, so it is in place when MainActivity starts.
     * Returns only once the adapter is set and at least one row is laid out, so callers can use
     * getChildAt(0) without getting null.
     */
    private MainActivity openHome(int balance) {
        Store.User user = server.store.addUser("Asha", "9876543210", "a@x.in", "secret", "1234");
        user.balance = balance;
        storeLogin(user);
        // setup() drives the activity through create, start and resume; the market list and
        // balance then arrive from the server asynchronously.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rowitem);
        waitUntil(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        return activity;
    }

    /**
     * Clock time now plus the given minutes, as HH:mm; negative minutes give a time in the past.
     * For example, at 10:59, inMinutes(2) is "11:01" and inMinutes(-2) is "10:57". Calendar.add
     * rolls the day, so at 23:59, inMinutes(2) is "00:01".
     */
    private static String inMinutes(int minutes) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, minutes);
        return new SimpleDateFormat("HH:mm").format(time.getTime());
    }

    @Test
    public void showsTheMarketsAndTheBalance() {
        MainActivity activity = openHome(1250);
        // The balance comes from a separate request, so the test polls for it rather than reading
        // it once.
        waitUntil(() -> "1250".equals(((TextView) activity.findViewById(R.id.tvrs)).getText().toString()));
        RecyclerView rows = activity.findViewById(R.id.rowitem);
        // Expects one row per market in the server's Store, which these tests take to hold three
        // markets.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(shows(rows, server.store.markets.get(0).name));
    }

    @Test
    public void playTapOpensGamesForTheSessionStillOpen() {
        Store.Market market = server.store.markets.get(0);
        // Opens in two minutes and closes in four, so neither session has begun and a tap should
        // offer the open session.
        market.openTime = inMinutes(2);
        market.closeTime = inMinutes(4);
        MainActivity activity = openHome(100);
        RecyclerView rows = activity.findViewById(R.id.rowitem);
        rows.getChildAt(0).performClick();
        // The tap may commit the fragment asynchronously, so the test polls for its tag before
        // reading the arguments.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("GamesFragment") != null);
        Fragment games = activity.getSupportFragmentManager().findFragmentByTag("GamesFragment");
        assertTrue(games instanceof GamesFragment);
        assertEquals("open", games.getArguments().getString("gamesession"));
        assertEquals(market.id, games.getArguments().getString("gameid"));
    }

    @Test
    public void playTapAfterTheOpenTimeOffersOnlyTheCloseSession() {
        Store.Market market = server.store.markets.get(0);
        // Opened two minutes ago and closes in two, so only the close session is still ahead.
        market.openTime = inMinutes(-2);
        market.closeTime = inMinutes(2);
        MainActivity activity = openHome(100);
        ((RecyclerView) activity.findViewById(R.id.rowitem)).getChildAt(0).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("GamesFragment") != null);
        assertEquals("close", activity.getSupportFragmentManager().findFragmentByTag("GamesFragment")
                .getArguments().getString("gamesession"));
    }

    /** A running market's row as the server sends it, with these times of day. */
    private static GameListItem running(String openTime, String closeTime) {
        // Each advance stamp is today's ddMMyyyy date, then the HH:mm time, then ":00", so both
        // stamps carry today's date even when the close time of day comes before the open time.
        // Gson accepts the unquoted keys and single-quoted values here.
        String today = new SimpleDateFormat("ddMMyyyy").format(new Date());
        return new Gson().fromJson("{gameId: '1', name: 'Night', open_time: '" + openTime + "', close_time: '" + closeTime
                + "', open_time_advance: '" + today + openTime + ":00', close_time_advance: '" + today + closeTime
                + ":00', result: '***-**-***', market_status: '1'}", GameListItem.class);
    }

    @Test
    public void playTapOnAMarketClosingAfterMidnightOffersTheCloseSession() {
        MainActivity activity = openHome(100);
        RecyclerView rows = activity.findViewById(R.id.rowitem);
        // Collects the session that each tapped row reports, in the order the markets are tapped.
        List<String> sessions = new ArrayList<>();
        // each closes at a time of day before its open time, so on the day after it opens; one opened
        // an hour ago, the other the day before and closes in an hour: whatever the hour, both run now
        for (GameListItem market : Arrays.asList(running(inMinutes(-60), inMinutes(-61)), running(inMinutes(61), inMinutes(60)))) {
            // The adapter is built directly from one market, with no server list involved. The
            // listener is set before the row is bound so that the tap reaches it.
            HomeAdpter adapter = new HomeAdpter(activity, new ArrayList<>(Collections.singletonList(market)), null);
            adapter.setClickListener(new RecyclerViewClickListener() {
                @Override
                public void itemclick(String session, int position, int unused) {
                    sessions.add(session);
                }

                @Override
                public void itemlikeclick(String session, int position, int unused) {
                }
            });
            // The RecyclerView is passed as the parent so the row is inflated with that parent's
            // layout params; view type 0 is used.
            HomeAdpter.MyViewHolder row = adapter.onCreateViewHolder(rows, 0);
            adapter.onBindViewHolder(row, 0);
            row.itemView.performClick();
        }
        // Both markets are running, with the open time already past, so each is expected to offer
        // the close session.
        assertEquals(Arrays.asList("close", "close"), sessions);
    }

    @Test
    public void closedMarketShowsClosedAndOpensNothing() {
        Store.Market market = server.store.markets.get(0);
        // Opened four minutes ago and closed two minutes ago, so both sessions are over.
        market.openTime = inMinutes(-4);
        market.closeTime = inMinutes(-2);
        MainActivity activity = openHome(100);
        View row = ((RecyclerView) activity.findViewById(R.id.rowitem)).getChildAt(0);
        assertTrue(shows(row, "Market Closed"));
        row.performClick();
        // The "Game Closed" text may appear anywhere in the window, so the search starts at the
        // decor view.
        waitUntil(() -> shows(activity.getWindow().getDecorView(), "Game Closed"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("GamesFragment"));
    }

    @Test
    public void httpErrorsLeaveHomeOpenWithNoGamesShown() {
        MainActivity activity = openHome(100);
        // The first load must finish before the failures are set, or it could fail too and the
        // test would not check a reload.
        waitForServer();
        // Each name in this list is an endpoint that the server then answers with an HTTP error.
        server.failing.addAll(Arrays.asList("checkLogin-a1.php", "gameList-a1.php", "sliderList-a1.php", "contactDetail-a1.php"));
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag("hOmeFragment");
        // Detaching and attaching the fragment builds its view again; the test expects that new
        // view to request its data again, and those requests now fail.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        waitForServer();
        // After the failed load, the empty label is shown and the progress view is hidden.
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.tvempty).getVisibility());
        assertEquals(View.GONE, home.getView().findViewById(R.id.progress).getVisibility());
        assertFalse(activity.isFinishing());
        // No screen, such as login, is started after the failure.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void menuReachesTheScreensNothingElseOpens() {
        MainActivity activity = openHome(100);
        // These menu ids start activities; opened holds the expected class for each, at the same
        // index.
        int[] activities = {R.id.menu_games, R.id.menu_game_chart, R.id.menu_starline, R.id.menu_starline_chart,
                R.id.menu_how_to_play, R.id.menu_contact};
        Class<?>[] opened = {GameActivity.class, GameChartActivity.class, StarlineActivity.class, StarChartActivity.class,
                HowtoPlayActivity.class, ConstactusActivity.class};
        for (int i = 0; i < activities.length; i++) {
            activity.onItemClick(activities[i]);
            // getNextStartedActivity removes the oldest intent it returns, so each loop pass
            // checks exactly the intent its own click started.
            assertEquals(opened[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        int[] fragments = {R.id.menu_wallet, R.id.menu_game_rates, R.id.menu_starline_history};
        Class<?>[] shown = {WalletFragment.class, GamerateFragment.class, StarBidHisFragment.class};
        for (int i = 0; i < fragments.length; i++) {
            activity.onItemClick(fragments[i]);
            // The fragment transaction may be committed asynchronously, so it is run before the
            // container is checked.
            activity.getSupportFragmentManager().executePendingTransactions();
            assertTrue(shown[i].isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)));
        }
    }
}
