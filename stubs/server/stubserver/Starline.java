package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/** The starline games, their double panna bid, their chart and a user's starline bid history. */
class Starline {

    static void register(StubServer server) {
        Store store = server.store;

        server.on("starlineGameList-a1.php", request -> {
            Map<String, Object> answer = StubServer.answer(true, "Success");
            answer.put("gameList", Markets.games(store, true));
            return answer;
        });

        server.on("doublePannaBid-a1.php", request -> {
            Store.Bid bid = new Store.Bid();
            bid.remark = request.get("open_panna");
            bid.point = Integer.parseInt(request.get("point"));
            String refused = store.placeBids(request.get("userId"), request.get("gameId"), "Double Panna", List.of(bid));
            return refused == null ? StubServer.answer(true, "Bid placed successfully") : StubServer.answer(false, refused);
        });

        server.on("startlinePannaChart-a1.php", request -> {
            String gameId = request.get("gameId");
            List<Store.Market> games = new ArrayList<>();
            List<String> headings = new ArrayList<>(List.of("Date"));
            for (Store.Market market : store.markets) {
                if (market.starline && (gameId.isEmpty() || market.id.equals(gameId))) {
                    games.add(market);
                    headings.add(market.closeTime);
                }
            }
            // every date on which one of these games has a result, oldest first
            TreeMap<Long, String> dates = new TreeMap<>();
            for (Store.Market market : games) {
                for (Store.Result result : Markets.byDate(store, market)) {
                    dates.put(Markets.time(result.date), result.date);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String date : dates.values()) {
                List<Map<String, Object>> cells = new ArrayList<>();
                for (Store.Market market : games) {
                    Store.Result result = Markets.result(store, market.id, date);
                    String panna = result == null ? "" : result.openPanna;
                    Map<String, Object> cell = new LinkedHashMap<>();
                    cell.put("digit", panna.isEmpty() ? "*" : Markets.digit(panna));
                    cell.put("panna", panna.isEmpty() ? "***" : panna);
                    cells.add(cell);
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("date", date);
                row.put("resultList", cells);
                rows.add(row);
            }
            Map<String, Object> answer = StubServer.answer(true, "Success");
            answer.put("gameTitle", "Starline Chart");
            answer.put("chartHeading", headings);
            answer.put("panelChart", rows);
            return answer;
        });

        server.on("starLineBidHistory-a1.php", request -> {
            // the screen sends its labels, "5-Mar-2024"
            SimpleDateFormat shown = new SimpleDateFormat("d-MMM-yyyy", Locale.ENGLISH);
            long from, to;
            try {
                from = shown.parse(request.get("from_date")).getTime();
                to = shown.parse(request.get("to_date")).getTime();
            } catch (ParseException e) {
                return StubServer.answer(false, "Invalid date");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Bid bid : store.bids) {
                long day = Markets.time(bid.date);
                if (bid.starline && bid.userId.equals(request.get("userId")) && day >= from && day <= to) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("date", bid.date);
                    item.put("title", store.market(bid.gameId).name);
                    item.put("bid_remark", bid.remark);
                    item.put("point", String.valueOf(bid.point));
                    list.add(item);
                }
            }
            if (list.isEmpty()) {
                return StubServer.answer(false, "No Bid Found");
            }
            Map<String, Object> answer = StubServer.answer(true, "Success");
            answer.put("bidList", list);
            return answer;
        });
    }
}
