package stubserver;

import java.util.ArrayList;
import java.util.List;

/** The stand-in server's memory: its users and balances, and the settings it hands out. */
public class Store {

    public static class User {
        public String id, name, mobile, email, password, mpin;
        public int balance;
    }

    /** Limits, hours and flags, as the app's checkLogin reply carries them. */
    public static class Settings {
        public String minBid = "10", maxBid = "10000";
        public String minDeposit = "100", maxDeposit = "50000";
        public String minWithdrawal = "500", maxWithdrawal = "20000";
        public String minTransfer = "100", maxTransfer = "10000";
        public String withdrawOpenTime = "00:00:00", withdrawCloseTime = "23:59:59";
        public String bettingStatus = "1", transferStatus = "1";
        public String maintenanceStatus = "0", maintenanceMsg = "The app is under maintenance.";
        public String shareContent = "Play the markets", appLink = "http://localhost/app";
    }

    public final List<User> users = new ArrayList<>();
    public final Settings settings = new Settings();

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
}
