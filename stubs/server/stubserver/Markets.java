package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The markets with their times, status and today's result; the banners; a market's panna chart. */
class Markets {

    static void register(StubServer server) {
        Store store = server.store;

        server.on("gameList-a1.php", request -> {
            Map<String, Object> answer = StubServer.answer(true, "Success");
            answer.put("gameList", games(store, false));
            return answer;
        });

        server.on("sliderList-a1.php", request -> {
            List<Map<String, Object>> slides = new ArrayList<>();
            for (String image : store.settings.banners) {
                Map<String, Object> slide = new LinkedHashMap<>();
                slide.put("image", server.baseUrl() + image);
                slides.add(slide);
            }
            Map<String, Object> answer = StubServer.answer(true, "Success");
            answer.put("sliderlist", slides);
            return answer;
        });

        server.on("pannaChart-a1.php", request -> {
            Store.Market market = store.market(request.get("gameId"));
            if (market == null) {
                return StubServer.answer(false, "Game not found");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Result result : byDate(store, market)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("date", result.date);
                row.put("resultList", List.of(orStars(result.openPanna, "***"),
                        orStars(digit(result.openPanna) + digit(result.closePanna), "**"),
                        orStars(result.closePanna, "***")));
                rows.add(row);
            }
            Map<String, Object> answer = StubServer.answer(true, "Success");
            answer.put("gameTitle", market.name);
            answer.put("panelChart", rows);
            return answer;
        });
    }

    /** The markets (or the starline games) as game.GameListItem, with today's times, status and result. */
    static List<Map<String, Object>> games(Store store, boolean starline) {
        String today = new SimpleDateFormat("ddMMyyyy").format(new Date());
        List<Map<String, Object>> games = new ArrayList<>();
        for (Store.Market market : store.markets) {
            if (market.starline != starline) {
                continue;
            }
            Map<String, Object> game = new LinkedHashMap<>();
            game.put("gameId", market.id);
            game.put("name", market.name);
            game.put("open_time", market.openTime);
            game.put("close_time", market.closeTime);
            game.put("open_time_advance", today + market.openTime + ":00");
            game.put("close_time_advance", today + market.closeTime + ":00");
            game.put("market_status", Store.takesBids(market, "close") ? "1" : "0");
            game.put("result", result(result(store, market.id, Store.today())));
            games.add(game);
        }
        return games;
    }

    /** The market's result on the date ("dd-MM-yyyy"), or null. */
    static Store.Result result(Store store, String gameId, String date) {
        for (Store.Result result : store.results) {
            if (result.gameId.equals(gameId) && result.date.equals(date)) {
                return result;
            }
        }
        return null;
    }

    /** "123-6" once the open panna is declared, "123-68-459" once the close one is too. */
    static String result(Store.Result result) {
        if (result == null || result.openPanna.isEmpty()) {
            return "***-**-***";
        }
        String shown = result.openPanna + "-" + digit(result.openPanna);
        return result.closePanna.isEmpty() ? shown : shown + digit(result.closePanna) + "-" + result.closePanna;
    }

    /** The digit of a panna: the last digit of the sum of its digits ("" for no panna). */
    static String digit(String panna) {
        if (panna.isEmpty()) {
            return "";
        }
        int sum = 0;
        for (char c : panna.toCharArray()) {
            sum += c - '0';
        }
        return String.valueOf(sum % 10);
    }

    /** The market's results, oldest date first. */
    static List<Store.Result> byDate(Store store, Store.Market market) {
        List<Store.Result> list = new ArrayList<>();
        for (Store.Result result : store.results) {
            if (result.gameId.equals(market.id)) {
                list.add(result);
            }
        }
        list.sort((a, b) -> Long.compare(time(a.date), time(b.date)));
        return list;
    }

    static long time(String date) {
        try {
            return new SimpleDateFormat("dd-MM-yyyy").parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String orStars(String value, String stars) {
        return value.isEmpty() ? stars : value;
    }
}
