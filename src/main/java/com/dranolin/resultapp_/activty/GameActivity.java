/*
 * Shows seven game tiles in a two-column grid, each a Gamemodel holding one drawable. GameAdpter
 * reports taps through itemclick, which opens the rate screen. onResume calls the inherited
 * checklogin each time the screen comes to the front, including right after onCreate.
 */
package com.dranolin.resultapp_.activty;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.resultapp_.Gamemodel;
import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.adapter.GameAdpter;
import com.dranolin.resultapp_.adapter.RecyclerViewClickListener;

import java.util.ArrayList;

public class GameActivity extends BaseActivity implements RecyclerViewClickListener {
  ArrayList<Gamemodel> arrayList = new ArrayList<>();
  Gamemodel gamemodel;
  RecyclerView rowitem;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_game);
    rowitem = findViewById(R.id.recgames);
    rowitem.hasFixedSize();
    arrayList.add(new Gamemodel(R.drawable.single_digit_min));
    arrayList.add(new Gamemodel(R.drawable.jodi_digit_min));
    arrayList.add(new Gamemodel(R.drawable.single_pana_min));
    arrayList.add(new Gamemodel(R.drawable.double_pana_min));
    arrayList.add(new Gamemodel(R.drawable.triple_pana_min));
    arrayList.add(new Gamemodel(R.drawable.half_sangam_min));
    // The adapter receives the tiles in this order, so a position it reports back indexes this
    // list.
    arrayList.add(new Gamemodel(R.drawable.full_sangam_min));
    GameAdpter gameAdpter = new GameAdpter(GameActivity.this, arrayList);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(GameActivity.this,2);
    rowitem.setLayoutManager(gridLayoutManager);
    rowitem.setAdapter(gameAdpter);
    gameAdpter.setClickListener(this);
  }

  @Override
  public void itemlikeclick(String type, int position, int child_position) {

  }

  /**
   * Every tile opens GameRateActivity. The position and type are not used.
   */
  @Override
  public void itemclick(String type, int position, int child_position) {
    Intent i = new Intent(GameActivity.this, GameRateActivity.class);
    startActivity(i);
  }

  @Override
  protected void onResume() {
    super.onResume();
    checklogin();
  }
}
