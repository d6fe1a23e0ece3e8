package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The stand-in server's memory: users, balances, markets, results, bids, the wallet and settings. */
public class Store {

    public static class User {
        public String id, name, mobile, email, password, mpin;
        public int balance;
        /** Withdraw methods: the bank account and the wallet numbers ("" until saved). */
        public String acName = "", acNo = "", ifscCode = "", bank = "", branch = "";
        public String paytmNo = "", googlepayNo = "", phonepayNo = "";
    }

    /** A market (or a starline game): it takes bids between its open and close times, "HH:mm". */
    public static class Market {
        public String id, name, openTime, closeTime;
        public boolean starline;
    }

    /** The result of a market on one day ("dd-MM-yyyy"): the open and close pannas, "" until declared. */
    public static class Result {
        public String gameId, date, openPanna = "", closePanna = "";
    }

    /** One bid as kept for the histories. */
    public static class Bid {
        public String userId, gameId, gameType, session, remark, date;
        public int point;
        public boolean starline;
    }

    /** One credit or debit of a user's balance, as the wallet history shows it ("plus"/"minus"). */
    public static class WalletEntry {
        public String userId, remark, date, balanceType, requestStatus = "0", requestStage = "", requestRemark = "";
        public int amount;
    }

    /** Limits, hours and flags, as the app's checkLogin reply carries them, and the app's texts. */
    public static class Settings {
        public String minBid = "10", maxBid = "10000";
        public String minDeposit = "100", maxDeposit = "50000";
        public String minWithdrawal = "500", maxWithdrawal = "20000";
        public String minTransfer = "100", maxTransfer = "10000";
        public String withdrawOpenTime = "00:00:00", withdrawCloseTime = "23:59:59";
        public String bettingStatus = "1", transferStatus = "1";
        public String maintenanceStatus = "0", maintenanceMsg = "The app is under maintenance.";
        public String shareContent = "Play the markets", appLink = "http://localhost/app";
        /** The rate of each game type, the how-to-play text and video link, the contact details ("" when none). */
        public final Map<String, String> gameRates = new LinkedHashMap<>();
        public String howToPlay = "Pick a market, a game and your numbers, then place your points before the market closes.";
        public String videoLink = "https://www.youtube.com/watch?v=howtoplay";
        public String mobile1 = "9800000001", mobile2 = "9800000002", whatsappMobile = "9800000003";
        public String landline1 = "02212345678", landline2 = "", email1 = "help@resultapp.in", email2 = "";
        public String address = "12 Market Road, Mumbai";
        public String facebook = "https://facebook.com/resultapp", googlePlus = "", instagram = "https://instagram.com/resultapp";
        public String twitter = "https://twitter.com/resultapp", youtube = "https://youtube.com/resultapp";

        {
            gameRates.put("Single Digit", "10-95");
            gameRates.put("Jodi Digit", "10-950");
            gameRates.put("Single Panna", "10-1500");
            gameRates.put("Double Panna", "10-3000");
            gameRates.put("Triple Panna", "10-10000");
            gameRates.put("Half Sangam", "10-10000");
            gameRates.put("Full Sangam", "10-100000");
        }
        /** The home screen's banner images, which this server hands out under these names. */
        public List<String> banners = new ArrayList<>(List.of("banner1.png", "banner2.png"));
        /** The UPI account that takes deposits. */
        public String upiId = "resultapp@upi", upiTitle = "Result App";
    }

    public final List<User> users = new ArrayList<>();
    public final List<Market> markets = new ArrayList<>();
    public final List<Result> results = new ArrayList<>();
    public final List<Bid> bids = new ArrayList<>();
    public final List<WalletEntry> wallet = new ArrayList<>();
    /** The last OTP sent to each mobile. */
    public final Map<String, String> otps = new HashMap<>();
    public final Settings settings = new Settings();

    public Store() {
        addMarket("Morning Star", "09:30", "10:30", false);
        addMarket("Day Market", "13:00", "15:00", false);
        addMarket("Night Market", "21:00", "23:00", false);
        addMarket("Starline 11 AM", "10:55", "11:00", true);
        addMarket("Starline 5 PM", "16:55", "17:00", true);
    }

    public Market addMarket(String name, String openTime, String closeTime, boolean starline) {
        Market market = new Market();
        market.id = String.valueOf(markets.size() + 1);
        market.name = name;
        market.openTime = openTime;
        market.closeTime = closeTime;
        market.starline = starline;
        markets.add(market);
        return market;
    }

    public User addUser(String name, String mobile, String email, String password, String mpin) {
        User user = new User();
        user.id = String.valueOf(users.size() + 1);
        user.name = name;
        user.mobile = mobile;
        user.email = email;
        user.password = password;
        user.mpin = mpin;
        users.add(user);
        return user;
    }

    public User byId(String id) {
        for (User user : users) {
            if (user.id.equals(id)) {
                return user;
            }
        }
        return null;
    }

    public User byMobile(String mobile) {
        for (User user : users) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    public Market market(String id) {
        for (Market market : markets) {
            if (market.id.equals(id)) {
                return market;
            }
        }
        return null;
    }

    public static String today() {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("HH:mm").format(new Date());
    }

    /** Whether the market takes bids for the session now: "open" until its open time, "close" until its close time. */
    public static boolean takesBids(Market market, String session) {
        String limit = "close".equalsIgnoreCase(session) || market.starline ? market.closeTime : market.openTime;
        return now().compareTo(limit) < 0;
    }

    /** Credits (positive) or debits (negative) a user and records it in the wallet history. */
    public WalletEntry move(User user, int amount, String remark) {
        user.balance += amount;
        WalletEntry entry = new WalletEntry();
        entry.userId = user.id;
        entry.remark = remark;
        entry.date = today();
        entry.balanceType = amount >= 0 ? "plus" : "minus";
        entry.amount = Math.abs(amount);
        wallet.add(entry);
        return entry;
    }

    /**
     * Places bids of one game type on a market for a user: the user and market must exist, the
     * market must take bids for each bid's session, and the total may not pass the balance. Then
     * the balance drops by the total and each bid is kept. Returns the answer's message, or null
     * when the bids were placed.
     */
    public String placeBids(String userId, String gameId, String gameType, List<Bid> placed) {
        User user = byId(userId);
        Market market = market(gameId);
        if (user == null) {
            return "User not found";
        }
        if (market == null) {
            return "Game not found";
        }
        if (placed.isEmpty()) {
            return "No bid";
        }
        int total = 0;
        for (Bid bid : placed) {
            if (!takesBids(market, bid.session)) {
                return "Betting is closed for " + market.name;
            }
            if (bid.point < Integer.parseInt(settings.minBid) || bid.point > Integer.parseInt(settings.maxBid)) {
                return "Points must be between " + settings.minBid + " and " + settings.maxBid;
            }
            total += bid.point;
        }
        if (total > user.balance) {
            return "Insufficient balance";
        }
        for (Bid bid : placed) {
            bid.userId = user.id;
            bid.gameId = market.id;
            bid.gameType = gameType;
            bid.date = today();
            bid.starline = market.starline;
            bids.add(bid);
        }
        move(user, -total, gameType + " bid on " + market.name);
        return null;
    }

    /** The pannas of one kind: three digits in order (0 counts as ten), 1, 2 or 3 of them the same kind. */
    public static List<String> pannas(String kind) {
        List<String> list = new ArrayList<>();
        for (int a = 1; a <= 10; a++) {
            for (int b = a; b <= 10; b++) {
                for (int c = b; c <= 10; c++) {
                    int distinct = (a == b ? 0 : 1) + (b == c ? 0 : 1) + 1;
                    String panna = "" + a % 10 + b % 10 + c % 10;
                    if (kind.equals("single") && distinct == 3 || kind.equals("double") && distinct == 2
                            || kind.equals("triple") && distinct == 1) {
                        list.add(panna);
                    }
                }
            }
        }
        return list;
    }
}
