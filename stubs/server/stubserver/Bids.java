package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The bid endpoints of the market screens (digits, jodi, pannas, sangams). The v2 ones take
 * {data: [...], userId, gameId}, one item a bid; the multipart ones take one bid as form fields.
 * Every one places its bids through {@link Store#placeBids}, which refuses them all or keeps them all.
 */
class Bids {

    static void register(StubServer server) {
        Store store = server.store;
        server.on("singleDigitBid-v2-a1.php", r -> place(store, r, "Single Digit", "open_digit", "close_digit"));
        server.on("jodiDigitBid-v2-a1.php", r -> place(store, r, "Jodi Digit", "open_digit", "close_digit"));
        server.on("singlePannaBid-v2-a1.php", r -> place(store, r, "Single Panna", "open_panna", "close_panna"));
        server.on("doublePannaBid-v2-a1.php", r -> place(store, r, "Double Panna", "open_panna", "close_panna"));
        server.on("triplePannaBid-v2-a1.php", r -> place(store, r, "Triple Panna", "open_panna", "close_panna"));
        server.on("halfSangamBid-v2-a1.php", r -> place(store, r, "Half Sangam", "open_digit", "close_panna", "close_digit", "open_panna"));
        server.on("fullSangamBid-v2-a1.php", r -> place(store, r, "Full Sangam", "open_panna", "close_panna"));
        server.on("singleDigitBid-a1.php", r -> place(store, r, "Single Digit", "open_digit", "close_digit"));
        server.on("halfSangamBid-a1.php", r -> place(store, r, "Half Sangam", "open_digit", "close_panna", "close_digit", "open_panna"));
        server.on("fullSangamBid-a1.php", r -> place(store, r, "Full Sangam", "open_panna", "close_panna"));
    }

    /** Places the request's bids; the remark of each is its non-empty fields of these keys, joined by "-". */
    private static Map<String, Object> place(Store store, StubServer.Request request, String gameType, String... keys) {
        List<Store.Bid> bids = new ArrayList<>();
        for (JsonObject item : items(request)) {
            Store.Bid bid = new Store.Bid();
            bid.point = Integer.parseInt(text(item, "point"));
            // a full sangam is played from the open session on; its items carry no session
            bid.session = text(item, "session").isEmpty() ? "Open" : text(item, "session");
            List<String> numbers = new ArrayList<>();
            for (String key : keys) {
                if (!text(item, key).isEmpty()) {
                    numbers.add(text(item, key));
                }
            }
            bid.remark = String.join("-", numbers);
            bids.add(bid);
        }
        String refused = store.placeBids(request.get("userId"), request.get("gameId"), gameType, bids);
        return refused == null ? StubServer.answer(true, "Bid placed successfully") : StubServer.answer(false, refused);
    }

    /**
     * The bids of a request: the v2 JSON "data" (an array of bid objects or of their JSON texts, or
     * that array as one text), the multipart "list" of triplePannaBid_v2 ({bid1, bid2}), or the
     * request's own fields as one bid.
     */
    private static List<JsonObject> items(StubServer.Request request) {
        List<JsonObject> items = new ArrayList<>();
        if (request.json != null && request.json.has("data")) {
            JsonElement data = request.json.get("data");
            JsonArray array = data.isJsonArray() ? data.getAsJsonArray() : new JsonParser().parse(data.getAsString()).getAsJsonArray();
            for (JsonElement e : array) {
                items.add(e.isJsonObject() ? e.getAsJsonObject() : new JsonParser().parse(e.getAsString()).getAsJsonObject());
            }
        } else if (!request.get("list").isEmpty()) {
            JsonObject list = new JsonParser().parse(request.get("list")).getAsJsonObject();
            for (String key : new String[]{"bid1", "bid2"}) {
                if (list.has(key)) {
                    items.add(list.getAsJsonObject(key));
                }
            }
        } else {
            JsonObject single = new JsonObject();
            for (Map.Entry<String, String> field : request.fields.entrySet()) {
                single.addProperty(field.getKey(), field.getValue());
            }
            items.add(single);
        }
        return items;
    }

    private static String text(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
