package stubserver;

import java.security.SecureRandom;
import java.util.Map;

/** Log in, the session check, sign up with its OTP, and the forgotten password. */
class Account {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** A fresh 4-digit OTP for the mobile, kept as its last one. */
    private static String newOtp(Store store, String mobile) {
        String otp = String.valueOf(1000 + RANDOM.nextInt(9000));
        store.otps.put(mobile, otp);
        return otp;
    }

    /** The user's keys, as ResponseSignup and OtpResponse read them. */
    private static Map<String, Object> userAnswer(Store.User user, String msg) {
        Map<String, Object> answer = StubServer.answer(true, msg);
        answer.put("name", user.name);
        answer.put("mobile", user.mobile);
        answer.put("userId", Integer.parseInt(user.id));
        answer.put("email", user.email);
        answer.put("mpin", user.mpin);
        return answer;
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("signupAccount-a1.php", request -> {
            String mobile = request.get("mobile");
            if (store.byMobile(mobile) != null) {
                return StubServer.answer(false, "Mobile number already registered");
            }
            Store.User user = store.addUser(request.get("name"), mobile, request.get("email"),
                    request.get("password"), request.get("mpin"));
            Map<String, Object> answer = userAnswer(user, "OTP sent to your mobile number");
            answer.put("otp", newOtp(store, mobile));
            return answer;
        });

        server.on("checkLoginOtp-a1.php", request -> {
            String mobile = request.get("mobile");
            Store.User user = store.byMobile(mobile);
            if (user == null || !request.get("otp").equals(store.otps.get(mobile))) {
                return StubServer.answer(false, "Invalid OTP");
            }
            store.otps.remove(mobile);
            return userAnswer(user, "Login successfully");
        });

        server.on("forgotPassword-a1.php", request -> {
            String mobile = request.get("mobile");
            if (store.byMobile(mobile) == null) {
                return StubServer.answer(false, "Mobile number not registered");
            }
            Map<String, Object> answer = StubServer.answer(true, "OTP sent to your mobile number");
            answer.put("otp", newOtp(store, mobile));
            return answer;
        });

        server.on("changePassword-a1.php", request -> {
            Store.User user = store.byMobile(request.get("mobile"));
            if (user == null) {
                return StubServer.answer(false, "Mobile number not registered");
            }
            user.password = request.get("password");
            return userAnswer(user, "Password changed successfully");
        });

        server.on("loginAccount-a1.php", request -> {
            Store.User user = store.byMobile(request.get("mobile"));
            if (user == null || !user.password.equals(request.get("password"))) {
                return StubServer.answer(false, "Invalid mobile number or password");
            }
            Map<String, Object> answer = StubServer.answer(true, "Login successfully");
            answer.put("name", user.name);
            answer.put("mobile", user.mobile);
            answer.put("userId", user.id);
            answer.put("mpin", user.mpin);
            return answer;
        });

        server.on("checkLogin-a1.php", request -> {
            Store.User user = store.byId(request.get("userId"));
            if (user == null) {
                return StubServer.answer(false, "User not found");
            }
            Store.Settings s = store.settings;
            Map<String, Object> answer = StubServer.answer(true, "Success");
            answer.put("balance_available", user.balance);
            answer.put("mpin", user.mpin);
            answer.put("min_bid_amount", s.minBid);
            answer.put("max_bid_amount", s.maxBid);
            answer.put("min_deposite", s.minDeposit);
            answer.put("max_deposite", s.maxDeposit);
            answer.put("min_withdrawal", s.minWithdrawal);
            answer.put("max_withdrawal", s.maxWithdrawal);
            answer.put("min_transfer", s.minTransfer);
            answer.put("max_transfer", s.maxTransfer);
            answer.put("withdraw_open_time", s.withdrawOpenTime);
            answer.put("withdraw_close_time", s.withdrawCloseTime);
            answer.put("betting_status", s.bettingStatus);
            answer.put("transfer_status", s.transferStatus);
            answer.put("maintainence_status", s.maintenanceStatus);
            answer.put("app_maintainence_msg", s.maintenanceMsg);
            answer.put("app_share_content", s.shareContent);
            answer.put("app_link", s.appLink);
            return answer;
        });
    }
}
