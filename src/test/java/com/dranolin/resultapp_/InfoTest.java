/*
 * Robolectric tests of the info screens: game-rate tiles and the rate list, how-to-play, and
 * contact details. Before each test, a user is logged in and the server's settings object is kept
 * in a field. Tests edit those settings before building a screen, so the screen loads the edited
 * values, and they make endpoints fail to check that a screen stays open. The checks read started
 * intents, toasts, dialog state and view visibility.
 */
package com.dranolin.resultapp_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.resultapp_.activty.GameActivity;
import com.dranolin.resultapp_.activty.GameRateActivity;
import com.dranolin.resultapp_.activty.HowtoPlayActivity;
import com.dranolin.resultapp_.fgrgment.ConstactusActivity;
import com.dranolin.resultapp_.fgrgment.GamerateFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class InfoTest extends ServerBase {

    /**
     * The same object as the server's Store settings, so edits here change what the server answers
     * with later.
     */
    private Store.Settings settings;

    @Before
    public void logIn() {
        storeLogin(server.store.addUser("Asha", "9876543210", "a@x.in", "secret", "1234"));
        settings = server.store.settings;
    }

    /** Taps the first tile of the grid and returns the screen it opened. */
    private static Intent tapFirstTile(Activity host, RecyclerView grid) {
        // The grid is filled after layout, so the test waits for a child before tapping. The
        // returned intent is null if the tap started nothing.
        waitUntil(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void tilesOpenRateListWithServerRates() {
        // Overrides one rate, so the list shown later can be traced back to the server.
        settings.gameRates.put("Jodi Digit", "10-900");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is committed at once, so its grid exists before the tap.
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new GamerateFragment()).commitNow();
        Intent rates = tapFirstTile(main, main.findViewById(R.id.recgames));
        assertEquals(GameRateActivity.class.getName(), rates.getComponent().getClassName());

        // The tile grid in GameActivity is expected to open the same rate list.
        GameActivity games = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals(GameRateActivity.class.getName(),
                tapFirstTile(games, games.findViewById(R.id.recgames)).getComponent().getClassName());

        // Built from the intent the first tile started, so the rate list receives that tile's
        // extras.
        GameRateActivity rateList = Robolectric.buildActivity(GameRateActivity.class, rates).setup().get();
        View list = rateList.findViewById(R.id.recitme);
        waitUntil(() -> shows(list, "Jodi Digit") && shows(list, "10-900"));
        // "Single Digit" with "10-95" is expected from the server's unchanged rates, next to the
        // overridden entry.
        assertTrue(shows(list, "Single Digit") && shows(list, "10-95"));
    }

    @Test
    public void rateGridKeepsItsSevenTilesWhenItsViewIsMadeAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GamerateFragment rates = new GamerateFragment();
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, rates).commitNow();
        // Detach and attach destroy the fragment's view and build it again. The count must stay at
        // 7, neither growing nor emptying.
        main.getSupportFragmentManager().beginTransaction().detach(rates).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(rates).commitNow();
        assertEquals(7, ((RecyclerView) rates.getView().findViewById(R.id.recgames)).getAdapter().getItemCount());
    }

    @Test
    public void howToPlayShowsServerTextAndOpensVideo() {
        settings.howToPlay = "Pick a digit before the market opens.";
        HowtoPlayActivity screen = Robolectric.buildActivity(HowtoPlayActivity.class).setup().get();
        waitUntil(() -> shows(screen.findViewById(R.id.tv2), "Pick a digit before the market opens."));
        // The btn_login id is used on this screen for the button that opens the video.
        screen.findViewById(R.id.btn_login).performClick();
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // The video opens as an ACTION_VIEW intent whose data is the server's video link.
        assertEquals(settings.videoLink, video.getDataString());

        // The text and link are loaded when the screen starts, so a new screen is built to pick up
        // the empty link.
        settings.videoLink = "";
        HowtoPlayActivity noVideo = Robolectric.buildActivity(HowtoPlayActivity.class).setup().get();
        waitUntil(() -> shows(noVideo.findViewById(R.id.tv2), "Pick a digit before the market opens."));
        noVideo.findViewById(R.id.btn_login).performClick();
        // With an empty link, the tap is expected to show this toast instead of starting an
        // activity.
        assertEquals("Link Not Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactHidesEmptyValuesAndOpensLinks() {
        settings.landline1 = "02211112222";
        // An empty landline2 and an empty googlePlus should hide their views, while filled values
        // stay shown.
        settings.landline2 = "";
        settings.googlePlus = "";
        ConstactusActivity screen = Robolectric.buildActivity(ConstactusActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // The first mobile number appearing is the sign that the contact reply has been handled.
        waitUntil(() -> shows(root, settings.mobile1));
        assertTrue(shows(root, "02211112222") && shows(root, settings.email1) && shows(root, settings.address));
        assertEquals(View.GONE, screen.findViewById(R.id.llandline2).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.imgtgoogleplus).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgfb).getVisibility());

        screen.findViewById(R.id.imgfb).performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Tapping the Facebook icon opens the server's Facebook value as an ACTION_VIEW intent.
        assertEquals(settings.facebook, link.getDataString());
    }

    @Test
    public void contactHttpErrorClosesTheDialogAndKeepsTheScreen() {
        server.failing.add("contactDetail-a1.php");
        ConstactusActivity screen = Robolectric.buildActivity(ConstactusActivity.class).setup().get();
        // The latest dialog is the loading dialog that the screen showed while it started. After
        // the failed request it must close, and the screen must stay open.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        assertFalse(screen.isFinishing());
    }
}
