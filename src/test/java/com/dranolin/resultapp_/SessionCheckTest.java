/*
 * Robolectric tests of the login session check and maintenance handling. Each test stores a login,
 * sets the server's user data, maintenance flag or failing endpoints, and starts a screen. It then
 * checks the cached preferences, the screen that opens, or that the current screen stays open.
 * startedFromMain waits for MainActivity to finish and returns the intent it started. The last
 * test shows that a check started by a fragment still acts after the fragment has been removed.
 */
package com.dranolin.resultapp_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dranolin.resultapp_.activty.GameRateActivity;
import com.dranolin.resultapp_.activty.LoginActivity;
import com.dranolin.resultapp_.apiclient.APIClient;
import com.dranolin.resultapp_.activty.MainTaincwActivity;
import com.dranolin.resultapp_.fgrgment.GamerateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class SessionCheckTest extends ServerBase {

    /**
     * Only for cases where MainActivity is expected to leave; it waits until the activity
     * finishes, then returns the first intent it started.
     */
    private Intent startedFromMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void cachesLimitsAndBalanceOfKnownUser() {
        Store.User user = server.store.addUser("Asha", "9876543210", "a@x.in", "secret", "1234");
        user.balance = 750;
        storeLogin(user);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The balance is cached as text after the check; the limits come from the server's
        // settings.
        waitUntil(() -> "750".equals(prefs("BalanceAvailable")));
        assertEquals(server.store.settings.maxWithdrawal, prefs("maxWithdrawal"));
        assertEquals(server.store.settings.minTransfer, prefs("min_transfer"));
    }

    @Test
    public void unknownUserGoesToLogin() {
        // User id 99 was never added to the store, so the server does not know this user.
        Store.User user = new Store.User();
        user.id = "99";
        storeLogin(user);
        assertEquals(LoginActivity.class.getName(), startedFromMain().getComponent().getClassName());
    }

    @Test
    public void serverErrorOnSessionCheckKeepsUserOnScreen() {
        storeLogin(server.store.addUser("Asha", "9876543210", "a@x.in", "secret", "1234"));
        // The session check fails with an HTTP error, so the rate screen should neither start
        // another screen nor finish.
        server.failing.add("checkLogin-a1.php");
        GameRateActivity rates = Robolectric.buildActivity(GameRateActivity.class).setup().get();
        waitForServer();
        assertNull(shadowOf(rates).getNextStartedActivity());
        assertFalse(rates.isFinishing());
    }

    @Test
    public void maintenanceOpensMaintenanceScreenWithServerMessage() {
        Store.User user = server.store.addUser("Asha", "9876543210", "a@x.in", "secret", "1234");
        storeLogin(user);
        // With maintenance set to "1", the test expects the maintenance screen to open with the
        // server's message.
        server.store.settings.maintenanceStatus = "1";
        server.store.settings.maintenanceMsg = "Back at noon";
        Intent next = startedFromMain();
        assertEquals(MainTaincwActivity.class.getName(), next.getComponent().getClassName());
        MainTaincwActivity screen = Robolectric.buildActivity(MainTaincwActivity.class, next).setup().get();
        assertEquals(true, shows(screen.findViewById(R.id.tvmains), "Back at noon"));
        // offline, the cached flag opens the same screen with the cached message
        APIClient.BASE_URL = "http://localhost:1/";
        next = startedFromMain();
        assertEquals("Back at noon", next.getStringExtra("mains"));
    }

    @Test
    public void screenCheckKeepsTheScreenOnHttpErrorAndStillActsAfterTheScreenIsLeft() {
        storeLogin(server.store.addUser("Asha", "9876543210", "a@x.in", "secret", "1234"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity's own check must finish first, so that only the fragment's check meets the
        // failure.
        waitForServer();
        server.failing.add("checkLogin-a1.php");
        GamerateFragment rates = new GamerateFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, rates).commitNow();
        waitForServer();
        // After the failed check, the fragment is still resumed and the activity has not finished.
        assertTrue(rates.isResumed());
        assertFalse(activity.isFinishing());

        server.failing.clear();
        server.store.settings.maintenanceStatus = "1";
        // The new fragment starts a check and is removed at once, before the reply. The reply is
        // still expected to finish the activity and open the maintenance screen.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new GamerateFragment()).commitNow();
        activity.getSupportFragmentManager().beginTransaction().remove(activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).commitNow();
        waitUntil(activity::isFinishing);
        assertEquals(MainTaincwActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
