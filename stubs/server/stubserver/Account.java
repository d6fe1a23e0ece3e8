package stubserver;

import java.util.Map;

/** Log in and the session check. */
class Account {

    static void register(StubServer server) {
        Store store = server.store;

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
