/*
 * Robolectric tests of the market chart. Results are seeded in server.store for today, and the
 * game chart list opens a SummaryActivity for the tapped market through the ids extra. The summary
 * must show only that market's pannas and their digits. When the chart endpoint fails, the summary
 * keeps its screen open and closes its progress dialog.
 */
package com.dranolin.resultapp_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.resultapp_.activty.GameChartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ChartTest extends ServerBase {

    /**
     * Adds a result dated today for one market; an empty closePanna leaves that market without a
     * close result.
     */
    private void result(String gameId, String openPanna, String closePanna) {
        Store.Result result = new Store.Result();
        result.gameId = gameId;
        result.date = Store.today();
        result.openPanna = openPanna;
        result.closePanna = closePanna;
        server.store.results.add(result);
    }

    @Test
    public void chartOfOneMarketShowsThatMarketsResults() {
        storeLogin(server.store.addUser("Asha", "9876543210", "a@x.in", "secret", "1234"));
        result("2", "123", "459");
        result("1", "250", "");
        GameChartActivity list = Robolectric.buildActivity(GameChartActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recitme);
        // The list fills after the reply; the test expects three rows, the second of which belongs
        // to market 2.
        waitUntil(() -> rows.getChildCount() == 3);
        rows.getChildAt(1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("ids"));

        SummaryActivity chart = Robolectric.buildActivity(SummaryActivity.class, next).setup().get();
        View cells = chart.findViewById(R.id.reclins);
        waitUntil(() -> shows(cells, "123"));
        // 68 matches the last digits of the panna digit sums, 1+2+3 = 6 and 4+5+9 = 18.
        assertTrue(shows(cells, "68"));
        assertTrue(shows(cells, "459"));
        // 250 belongs to market 1, so it must not appear on market 2's chart.
        assertFalse(shows(cells, "250"));
        assertTrue(shows(chart.findViewById(R.id.tv2), "Day Market"));
    }

    @Test
    public void chartServerErrorClosesDialogAndKeepsScreen() {
        storeLogin(server.store.addUser("Asha", "9876543210", "a@x.in", "secret", "1234"));
        // The chart request fails, so the screen gets no rows.
        server.failing.add("pannaChart-a1.php");
        SummaryActivity chart = Robolectric.buildActivity(SummaryActivity.class,
                new Intent().putExtra("ids", "2")).setup().get();
        // After the failed reply the dialog must be closed and the screen left open.
        waitForServer();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(chart.isFinishing());
    }
}
