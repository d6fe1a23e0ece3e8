/*
 * Lists games on the home screen and turns a tap on a row into an "open" or "close" callback, or
 * into a shake and a vibration when play is not allowed. onBindViewHolder parses each
 * GameListItem's "HH:mm" open and close times and shows them as 12-hour "Open:" and "Close:"
 * labels. It also sets the play or closed indicator from the "bettingStatus" shared preference and
 * the item's market status. The row click handler rereads the preference and market status at tap
 * time, then compares the current time with the open and close times to pick the callback. The
 * listener given to setClickListener receives both the row taps and the imgsuma taps.
 */
package com.dranolin.resultapp_.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.dranolin.resultapp_.R;
import com.dranolin.resultapp_.model.game.GameListItem;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HomeAdpter extends RecyclerView.Adapter<HomeAdpter.MyViewHolder> {
    /**
     * Anchor view for the "Game Closed" Snackbar shown when a closed market is tapped.
     */
    ConstraintLayout constraintLayout;
    /**
     * Shared by all rows. Each bind and each tap overwrites these, so they hold the values of
     * whichever row ran last.
     */
    Timestamp timestamps, closetimestmp;
    /**
     * opendate and closedate are written during bind, and closedae and strDate during a tap. All
     * four are shared across rows. If the tomorrow-date parse fails, strDate keeps its earlier
     * value.
     */
    String opendate, closedate, closedae, strDate;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView itemimg, imglike, imglike2, imgsuma, imgpalhy;
        TextView tvRemainingTimeClose, tvRemainingTimeOpen, tv1, star, tvnormal, tvnnumber;
        ConstraintLayout maincpouns;
        TextView btn_login;

        public MyViewHolder(View itemView) {
            super(itemView);
            star = itemView.findViewById(R.id.star);
            tv1 = itemView.findViewById(R.id.tv1);
            tvRemainingTimeOpen = itemView.findViewById(R.id.tvRemainingTimeOpen);

            tvnormal = itemView.findViewById(R.id.tvnormal);
            tvnnumber = itemView.findViewById(R.id.tvnnumber);
            imgsuma = itemView.findViewById(R.id.imgsuma);
            btn_login = itemView.findViewById(R.id.btn_login);
            imgpalhy = itemView.findViewById(R.id.imgpalhy);
        }
    }

    /**
     * constraintLayout is kept only as the Snackbar anchor; context is used for shared
     * preferences, animations and the vibrator.
     */
    public HomeAdpter(Context context, ArrayList<GameListItem> list, ConstraintLayout constraintLayout) {
        this.context = context;
        this.list = list;
        this.constraintLayout = constraintLayout;
    }

    Context context;
    ArrayList<GameListItem> list = new ArrayList<>();

    /**
     * It must be set before rows are tapped, because the imgsuma handler calls it without a null
     * check.
     */
    private RecyclerViewClickListener itemClickListener;

    /**
     * The click handlers read this field when the tap happens, so a new listener applies to rows
     * that are already bound.
     */
    public void setClickListener(RecyclerViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Because getItemViewType returns the position, every position has its own view type, so a
     * holder is only ever rebound to the same position.
     */
    @Override
    public HomeAdpter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_home, parent, false);
        HomeAdpter.MyViewHolder mv = new HomeAdpter.MyViewHolder(v);
        return mv;
    }

    @Override
    public void onBindViewHolder(HomeAdpter.MyViewHolder holder, final int position) {
        holder.tv1.setText(list.get(position).getName());
        // The click handler captures cal and formats its time as "today", so the tap uses the date
        // from when the row was bound, not the date at tap time.
        final Calendar cal = Calendar.getInstance();
        final Calendar cal2 = Calendar.getInstance();
        final Calendar cal_open = Calendar.getInstance();
        final Calendar cal_close = Calendar.getInstance();
        // Parses the item's 24-hour times, such as "18:30", using the default locale.
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("HH:mm");
        // If any of the four parses fails, the later ones and the label updates are skipped, so
        // tvnormal and tvnnumber keep whatever text they already had.
        try {
            SimpleDateFormat sdf3 = new SimpleDateFormat("ddMMyyyyHH:mm:ss", Locale.ENGLISH);
            // The advance strings are parsed first, so a malformed one also stops both labels from
            // updating.
            cal_open.setTime(sdf3.parse(list.get(position).getOpen_time_advance()));
            cal_close.setTime(sdf3.parse(list.get(position).getClose_time_advance()));
            Date date3 = sdf.parse(list.get(position).getOpenTime());
            Date date4 = sdf.parse(list.get(position).getCloseTime());
            // Formats the time in 12-hour form: 18:30 becomes "06:30 PM" under an English locale,
            // while the AM/PM marker follows the default locale.
            SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm aa");
            System.out.println("Given time in AM/PM: " + sdf2.format(date3));
            holder.tvnormal.setText("Open: " + sdf2.format(date3));
            opendate = sdf2.format(date3);
            closedate = sdf2.format(date4);

            holder.tvnnumber.setText("Close: " + sdf2.format(date4));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.star.setText(list.get(position).getResult());
        final Date date2 = cal.getTime();
        SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String dates2 = df2.format(date2);
        // Rebuilds "dd-MM-yyyy hh:mm aa" strings by stripping the "Open: " and "Close: " prefixes
        // from the labels, so this step depends on the exact label text written above.
        String opensdae2 = dates2.concat(" ").concat(holder.tvnormal.getText().toString().replace("Open: ", ""));
        String closedae2 = dates2.concat(" ").concat(holder.tvnnumber.getText().toString().replace("Close: ", ""));


        // A parse failure is dropped, and timestamps and closetimestmp keep their earlier values.
        try {
            SimpleDateFormat dateFormats = new SimpleDateFormat("dd-MM-yyyy hh:mm aa");
            Date parsedDate = dateFormats.parse(opensdae2);
            Date closDate = dateFormats.parse(closedae2);
            timestamps = new java.sql.Timestamp(parsedDate.getTime());
            closetimestmp = new java.sql.Timestamp(closDate.getTime());
        } catch (Exception e) {
        }
        // Only the string "1", in any case, turns the play and closed
        // indicators on. A missing key reads as "" and leaves them off.
        SharedPreferences spref = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        if (spref.getString("bettingStatus", "").equalsIgnoreCase("1")) {

            holder.imgpalhy.setVisibility(View.VISIBLE);

            // getMarket_status must not be null, because equalsIgnoreCase is called on it
            // directly. Only "1", in any case, counts as running.
            if (list.get(position).getMarket_status().equalsIgnoreCase("1")) {
                holder.btn_login.setText("Market Running");
                holder.btn_login.setVisibility(View.VISIBLE);
                holder.imgsuma.setVisibility(View.GONE);
                holder.btn_login.setTextColor(holder.itemView.getResources().getColor(R.color.white));
                holder.imgpalhy.setImageResource(R.drawable.ic_play);
            } else {
                holder.tvRemainingTimeOpen.setVisibility(View.GONE);
                holder.btn_login.setText("Market Closed");
                holder.btn_login.setVisibility(View.VISIBLE);
                holder.imgsuma.setVisibility(View.GONE);
                holder.btn_login.setTextColor(holder.itemView.getResources().getColor(R.color.white));
                holder.imgpalhy.setImageResource(R.drawable.ic_close2);

            }

        } else {
            holder.tvRemainingTimeOpen.setVisibility(View.GONE);

            holder.imgpalhy.setVisibility(View.GONE);
            holder.btn_login.setVisibility(View.GONE);
            holder.btn_login.setTextColor(holder.itemView.getResources().getColor(R.color.white));
        }

        // The preference and market status are checked again on tap, so a change since the bind is
        // honoured even though the indicators were drawn from the older values.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View clickedView) {
                                                   // Holds the current time at the tap and is used as
                                                   // the base for the next day's date.
                                                   final Date tommarowdate = new Date();
                                                   SharedPreferences spref = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
                                                   if (spref.getString("bettingStatus", "").equalsIgnoreCase("1")) {
                                                       if (list.get(position).getMarket_status().equalsIgnoreCase("1")) {


                                                           final Date date = cal.getTime();
                                                           int month, year, day;
                                                           String tdate;
                                                           SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                                                           String dates = df.format(date);
                                                           String opensdae = dates.concat(" ").concat(holder.tvnormal.getText().toString().replace("Open: ", ""));
                                                           String closeTime = list.get(position).getCloseTime();
                                                           // Replacing ':' with '.' lets "HH:mm" times compare
                                                           // as decimals. For example, "22:15" becomes 22.15
                                                           // and "02:00" becomes 2.0, so 22.15 > 2.0 puts the
                                                           // close on the next day. Two-digit minutes keep this
                                                           // order correct. A time that is not a number throws
                                                           // NumberFormatException, and no try block covers it
                                                           // here.
                                                           String replaceclose = closeTime.replace(':', '.');
                                                           String openTime = list.get(position).getOpenTime();
                                                           String replaceopen = openTime.replace(':', '.');

                                                           // A game that opens later than it closes closes on the next day
                                                           if (Double.parseDouble(replaceopen) > Double.parseDouble(replaceclose)) {
                                                               cal2.setTime(tommarowdate);
                                                               cal2.add(Calendar.DATE, 1);
                                                               month = cal2.get(Calendar.MONTH) + 1;
                                                               year = cal2.get(Calendar.YEAR);
                                                               day = cal2.get(Calendar.DAY_OF_MONTH);
                                                               // Builds an unpadded "d-M-yyyy" string; day 5 of
                                                               // month 3 gives "5-3-" plus the year. The parse and
                                                               // format below turn that into "05-03-" plus the
                                                               // year.
                                                               tdate = String.valueOf(day).concat("-").concat(String.valueOf(month)).concat("-").concat(String.valueOf(year));
                                                               try {
                                                                   SimpleDateFormat fromUser = new SimpleDateFormat("dd-MM-yyyy");
                                                                   strDate = fromUser.format(fromUser.parse(tdate));
                                                               } catch (Exception e) {
                                                               }
                                                               closedae = strDate.concat(" ").concat(holder.tvnnumber.getText().toString().replace("Close: ", ""));
                                                           } else {
                                                               closedae = dates.concat(" ").concat(holder.tvnnumber.getText().toString().replace("Close: ", ""));
                                                           }

                                                           // Any exception here is dropped, so the timestamps
                                                           // keep their earlier values.
                                                           try {
                                                               SimpleDateFormat dateFormats = new SimpleDateFormat("dd-MM-yyyy hh:mm aa");
                                                               Date parsedDate = dateFormats.parse(opensdae);
                                                               Date closDate = dateFormats.parse(closedae);

                                                               timestamps = new java.sql.Timestamp(parsedDate.getTime());
                                                               closetimestmp = new java.sql.Timestamp(closDate.getTime());


                                                           } catch (Exception e) {
                                                           }


                                                           // This decision uses today's date with the raw
                                                           // "HH:mm" times, not the timestamps above. A close
                                                           // before the open falls on the next day, or, while
                                                           // that close is still ahead, the open on the day
                                                           // before. The trailing space in both patterns must
                                                           // stay matched, or the parse fails and the failure
                                                           // is only logged.
                                                           try {
                                                               SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy ");
                                                               Date currentTime = new Date();
                                                               String open_time = list.get(position).getOpenTime() + " " + sdf.format(currentTime.getTime());
                                                               String close_time = list.get(position).getCloseTime() + " " + sdf.format(currentTime.getTime());
                                                               Calendar calendar = Calendar.getInstance();
                                                               Calendar calendar_open = Calendar.getInstance();
                                                               Calendar calendar_close = Calendar.getInstance();
                                                               SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm dd/MM/yyyy ");
                                                               Date strDate2 = sdf2.parse(open_time);
                                                               Date strDate3 = sdf2.parse(close_time);
                                                               calendar_open.setTime(strDate2);
                                                               calendar_close.setTime(strDate3);
                                                               // Worked example with open at 22:00 and close at
                                                               // 02:00. At 23:00 the current time is past today's
                                                               // 02:00, so the close moves to tomorrow; 23:00 is
                                                               // after the open and before the close, which gives
                                                               // "close". At 01:00 the open moves back to
                                                               // yesterday's 22:00, which also gives "close". At
                                                               // 10:00 the close moves to tomorrow, and 10:00 is
                                                               // before 22:00, which gives "open".
                                                               if (calendar_close.before(calendar_open) && calendar.after(calendar_close)) {
                                                                   calendar_close.add(Calendar.DATE, 1);
                                                               } else if (calendar_close.before(calendar_open)) {
                                                                   calendar_open.add(Calendar.DATE, -1);
                                                               }

                                                               Log.d("TAG", "open - :  " + open_time + "  " + "close_time - :" + close_time);

                                                               // Rules for the result: a time at or before the open
                                                               // gives "open", a time at or before the close gives
                                                               // "close", and any later time shakes the row. For
                                                               // example, with open at 10:00 and close at 12:00, a
                                                               // tap at 11:00 gives "close" and a tap at 13:00
                                                               // shakes.
                                                               if (calendar.getTimeInMillis() <= calendar_open.getTimeInMillis()) {
                                                                   // Passes the position captured at bind time, with 0
                                                                   // as the child position.
                                                                   itemClickListener.itemclick("open", position, 0);
                                                               } else {
                                                                   if (calendar.getTimeInMillis() <= calendar_close.getTimeInMillis()) {
                                                                       itemClickListener.itemclick("close", position, 0);
                                                                   } else {
                                                                       holder.itemView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));
                                                                       Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                                                                       // Vibrate for 1000 milliseconds
                                                                       v.vibrate(1000);
                                                                   }
                                                               }

                                                           } catch (Exception e) {
                                                               e.printStackTrace();
                                                           }

                                                       } else {
                                                           holder.itemView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));
                                                           Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                                                           // Vibrate for 1000 milliseconds
                                                           v.vibrate(1000);
                                                           // Gravity TOP with a 100-pixel top margin moves the
                                                           // Snackbar from its default bottom edge. The cast
                                                           // requires the Snackbar view's layout params to be
                                                           // FrameLayout ones.
                                                           Snackbar snack = Snackbar.make(constraintLayout, "Game Closed", Snackbar.LENGTH_LONG);
                                                           View view = snack.getView();
                                                           FrameLayout.LayoutParams params =(FrameLayout.LayoutParams)view.getLayoutParams();
                                                           params.gravity = Gravity.TOP;
                                                           params.setMargins(0, 100, 0, 0);
                                                           view.setLayoutParams(params);
                                                           snack.show();

                                                       }
                                                   } else {
                                                       // With betting off at tap time, the row shakes and
                                                       // vibrates and the play indicator is hidden, but no
                                                       // Snackbar is shown.
                                                       holder.itemView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));
                                                       Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                                                       // Vibrate for 1000 milliseconds
                                                       v.vibrate(1000);
                                                       holder.imgpalhy.setVisibility(View.GONE);
                                                   }
                                               }
                                           }

        );

        // Every imgsuma tap is forwarded as itemlikeclick("close", position, 0), with no time or
        // status check. The betting-on branch of the bind hides imgsuma.
        holder.imgsuma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemlikeclick("close", position, 0);
            }
        });
    }


    /**
     * Prints the current time of day in 24-hour "HH:mm:ss" form to standard output. It uses no
     * adapter state.
     */
    public static void getCurrentTimeUsingCalendar() {

        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss"); // 24 hour format

        String formattedDate = dateFormat.format(date);
        System.out.println("Current time of the day using Calendar - 24 hour format: " + formattedDate);
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    /**
     * Defers to the base implementation, which returns RecyclerView.NO_ID because stable ids are
     * not set up.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Gives each position its own view type, so RecyclerView creates a separate holder for every
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
