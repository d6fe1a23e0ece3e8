/*
 * Main screen that swaps fragments into R.id.fragment_container and opens other activities from a
 * popup menu on R.id.tvmenu. On first creation it places the home fragment, tagged "hOmeFragment".
 * Each menu choice goes through onItemClick, which either replaces the fragment via show() or
 * starts an activity. onCreate ends by calling the inherited checklogin().
 */
package com.dranolin.resultapp_;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import com.dranolin.resultapp_.activty.BaseActivity;
import com.dranolin.resultapp_.activty.GameActivity;
import com.dranolin.resultapp_.activty.GameChartActivity;
import com.dranolin.resultapp_.activty.HowtoPlayActivity;
import com.dranolin.resultapp_.activty.StarlineActivity;
import com.dranolin.resultapp_.fgrgment.ConstactusActivity;
import com.dranolin.resultapp_.fgrgment.GamerateFragment;
import com.dranolin.resultapp_.fgrgment.WalletFragment;
import com.dranolin.resultapp_.fgrgment.hOmeFragment;
import com.dranolin.resultapp_.interfaces.BottomNavigationCallBackListener;
import com.dranolin.resultapp_.starline.StarBidHisFragment;
import com.dranolin.resultapp_.starline.StarChartActivity;

/**
 * Hosts every fragment in R.id.fragment_container, the home screen first, with the balance row
 * R.id.rel2 above it. Its menu reaches the screens that no other screen opens.
 */
public class MainActivity extends BaseActivity implements BottomNavigationCallBackListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // fragment already in the container, and replacing it here would throw that restored
        // fragment away.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new hOmeFragment(), "hOmeFragment")
                    .commit();
        }
        // A new PopupMenu is built on each tap, anchored to the tapped view. Every item id is
        // routed through onItemClick, and returning true marks the click as handled.
        findViewById(R.id.tvmenu).setOnClickListener(v -> {
            PopupMenu menu = new PopupMenu(this, v);
            menu.inflate(R.menu.main_menu);
            menu.setOnMenuItemClickListener(item -> {
                onItemClick(item.getItemId());
                return true;
            });
            menu.show();
        });
        checklogin();
    }

    @Override
    public void onItemClick(int itemid) {
        // Wallet, game rates and starline history stay in this activity as fragments, while the
        // other items start separate activities. An id not listed here does nothing.
        switch (itemid) {
            case R.id.menu_wallet:
                show(new WalletFragment());
                break;
            case R.id.menu_game_rates:
                show(new GamerateFragment());
                break;
            case R.id.menu_starline_history:
                show(new StarBidHisFragment());
                break;
            case R.id.menu_games:
                startActivity(new Intent(this, GameActivity.class));
                break;
            case R.id.menu_game_chart:
                startActivity(new Intent(this, GameChartActivity.class));
                break;
            case R.id.menu_starline:
                startActivity(new Intent(this, StarlineActivity.class));
                break;
            case R.id.menu_starline_chart:
                startActivity(new Intent(this, StarChartActivity.class));
                break;
            case R.id.menu_how_to_play:
                startActivity(new Intent(this, HowtoPlayActivity.class));
                break;
            case R.id.menu_contact:
                startActivity(new Intent(this, ConstactusActivity.class));
                break;
        }
    }

    /**
     * addToBackStack lets Back undo the replace and return to the previous fragment, for example
     * home after opening the wallet. No tag is given, so these fragments can't be found by tag the
     * way hOmeFragment can.
     */
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
