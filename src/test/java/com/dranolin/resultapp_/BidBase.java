package com.dranolin.resultapp_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.resultapp_.fgrgment.GamesFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;


import stubserver.Store;

/** The way into the bid screens (a logged-in user, a market, its games grid) and the steps they share. */
public abstract class BidBase extends ServerBase {

    /**
     * Set by login() and null until it runs.
     */
    protected Store.User user;
    protected Store.Market market;
    protected MainActivity main;

    /** A logged-in user with this balance, a market that takes bids, and the host with the limits cached by its session check. */
    protected void login(int balance) {
        user = server.store.addUser("Asha", "9876543210", "a@x.in", "secret", "1234");
        user.balance = balance;
        // closes at midnight: both sessions stay open at any time of day
        market = server.store.addMarket("Test Market", "24:00", "24:00", false);
        storeLogin(user);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The balance reaching prefs signals that the session check has finished, so its cached
        // limits are ready before any bid screen opens.
        waitUntil(() -> String.valueOf(balance).equals(prefs("BalanceAvailable")));
    }

    /** The market's games grid, with the arguments home's play tap gives it. */
    protected GamesFragment games(String session) {
        GamesFragment fragment = new GamesFragment();
        Bundle args = new Bundle();
        args.putString("gameid", market.id);
        args.putString("gamesession", session);
        args.putString("gamename", market.name);
        fragment.setArguments(args);
        // commitNow leaves the view in place when this returns, which tap() relies on.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        return fragment;
    }

    /** Taps a tile of the grid and returns the intent it starts. */
    protected Intent tap(GamesFragment games, int position) {
        row((RecyclerView) games.getView().findViewById(R.id.recgames), position).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap's intent can be read
        // only once.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the screen of a tile, for the open session. */
    protected <T extends Activity> T open(int position, Class<T> screen) {
        // Always uses the open session; for close, call games(session) and tap.
        return Robolectric.buildActivity(screen, tap(games("open"), position)).setup().get();
    }

    /** Lays the list out and returns the view of one row. */
    protected static View row(RecyclerView list, int position) {
        // The exact size lays the list out without a window. A row below 20000 px gets no holder,
        // and itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of one view across the rows of a list. */
    protected static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Waits for the screen's list of valid entries, in the suggestions of that field. */
    protected static void awaitList(Activity screen, int id) {
        // Polls until the field has an adapter, the sign that the list has arrived.
        waitUntil(() -> ((AutoCompleteTextView) screen.findViewById(id)).getAdapter() != null);
    }

    /** Types an entry and its points, and taps Add. */
    protected static void add(Activity screen, String entry, String points) {
        type(screen, R.id.et_searc, entry);
        type(screen, R.id.etpoints, points);
        screen.findViewById(R.id.btn_add).performClick();
    }

    protected static boolean showsText(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    protected int balance() {
        // Read under the store's lock so that any write made while holding it is seen.
        synchronized (server.store) {
            return user.balance;
        }
    }

    /** The kept bids of one game type, as "session remark". */
    protected List<String> kept(String gameType) {
        List<String> kept = new ArrayList<>();
        synchronized (server.store) {
            for (Store.Bid bid : server.store.bids) {
                if (bid.gameType.equals(gameType)) {
                    // For example "Open 5", the form the expected lists in BiddingTest use.
                    kept.add(bid.session + " " + bid.remark);
                }
            }
        }
        return kept;
    }

    /** Proceeds, confirms in the dialog, and waits until the server and the screen have this balance. */
    protected Dialog confirm(Activity screen, int balanceAfter) {
        screen.findViewById(R.id.btn_procedd).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnConfirm).performClick();
        String after = String.valueOf(balanceAfter);
        // The server store, the prefs cache and the screen's label must all agree. For example,
        // 1000 less 100 and 50 is 850.
        waitUntil(() -> balance() == balanceAfter && after.equals(prefs("BalanceAvailable"))
                && ((TextView) screen.findViewById(R.id.tvrs)).getText().toString().equals(after));
        return dialog;
    }

    /** Proceeds, confirms in the dialog, and waits for the bid's reply and the balance check that may follow. */
    protected static void send(Activity screen) {
        screen.findViewById(R.id.btn_procedd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        // Waits twice, once for the bid and once for the balance check that may follow, because
        // one wait can return before the second reply.
        waitForServer();
        waitForServer();
    }

    /**
     * The server answers with an HTTP error: the lists as the tile's screen opens, then the bid, then
     * (with balanceCheck) the balance check after a kept bid. The screen stays open each time, says
     * Something Went Wrong for a list, closes its progress dialog and keeps the rows of a failed bid.
     */
    protected void outlivesServerErrors(int tile, Class<? extends Activity> screenClass, Consumer<Activity> addBids,
                                        String bid, boolean balanceCheck, String... lists) {
        login(1000);
        // Only screens that load lists on opening can fail there.
        if (lists.length > 0) {
            server.failing.addAll(Arrays.asList(lists));
            Activity broken = open(tile, screenClass);
            waitForServer();
            assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
            assertFalse(broken.isFinishing());
            // Cleared so the second screen's lists load.
            server.failing.clear();
        }
        Activity screen = open(tile, screenClass);
        addBids.accept(screen);
        server.failing.add(bid);
        send(screen);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The rows of the failed bid are kept, so Proceed still shows.
        assertTrue(screen.findViewById(R.id.btn_procedd).isShown());
        assertTrue(server.store.bids.isEmpty());
        if (balanceCheck) {
            server.failing.remove(bid);
            // The bid goes through but the follow-up balance check fails, and the bid stays
            // stored.
            server.failing.add("checkLogin-a1.php");
            send(screen);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(server.store.bids.isEmpty());
        }
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
