package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The wallet: history, deposits, withdraw methods, withdrawals and transfers between users. */
class Wallet {

    static void register(StubServer server) {
        Store store = server.store;
        Store.Settings s = store.settings;

        server.on("walletHistory-a1.php", request -> {
            Store.User user = store.byId(request.get("userId"));
            if (user == null) {
                return StubServer.answer(false, "User not found");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.WalletEntry entry : store.wallet) {
                if (entry.userId.equals(user.id)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("remark", entry.remark);
                    item.put("amount", String.valueOf(entry.amount));
                    item.put("date", entry.date);
                    item.put("balance_type", entry.balanceType);
                    item.put("requestStatus", entry.requestStatus);
                    item.put("requestStage", entry.requestStage);
                    item.put("requestRemark", entry.requestRemark);
                    list.add(item);
                }
            }
            Collections.reverse(list);
            Map<String, Object> answer = StubServer.answer(!list.isEmpty(), list.isEmpty() ? "No history" : "Success");
            answer.put("walletList", list);
            return answer;
        });

        server.on("UPIList-a1.php", request -> {
            Map<String, Object> upi = new LinkedHashMap<>();
            upi.put("upiId", s.upiId);
            upi.put("upi_title", s.upiTitle);
            upi.put("icon", "");
            upi.put("qr_code", "");
            upi.put("package", "");
            Map<String, Object> answer = StubServer.answer(true, "Success");
            answer.put("upiList", s.upiId == null ? new ArrayList<>() : Collections.singletonList(upi));
            return answer;
        });

        server.on("addFundPoint-a1.php", request -> {
            Store.User user = store.byId(request.get("userId"));
            int amount = points(request.get("amount"));
            if (user == null) {
                return StubServer.answer(false, "User not found");
            }
            if (request.get("txn_id").isEmpty()) {
                return StubServer.answer(false, "Payment not found");
            }
            if (amount < Integer.parseInt(s.minDeposit) || amount > Integer.parseInt(s.maxDeposit)) {
                return StubServer.answer(false, "Amount must be between " + s.minDeposit + " and " + s.maxDeposit);
            }
            store.move(user, amount, "Fund added by " + request.get("getwayType"));
            return StubServer.answer(true, "Fund added successfully");
        });

        server.on("accountDetail-a1.php", request -> {
            Store.User user = store.byId(request.get("userId"));
            if (user == null) {
                return StubServer.answer(false, "User not found");
            }
            Map<String, Object> answer = StubServer.answer(true, "Success");
            answer.put("name", user.name);
            answer.put("mobile", user.mobile);
            answer.put("email", user.email);
            answer.put("mpin", user.mpin);
            answer.put("ac_name", user.acName);
            answer.put("ac_no", user.acNo);
            answer.put("ifsc_code", user.ifscCode);
            answer.put("bank", user.bank);
            answer.put("branch", user.branch);
            answer.put("paytm_no", user.paytmNo);
            answer.put("googlepay_no", user.googlepayNo);
            answer.put("phonepay_no", user.phonepayNo);
            return answer;
        });

        server.on("withdrawPoint-a1.php", request -> {
            Store.User user = store.byId(request.get("userId"));
            int amount = points(request.get("amount"));
            if (user == null) {
                return StubServer.answer(false, "User not found");
            }
            if (amount < Integer.parseInt(s.minWithdrawal) || amount > Integer.parseInt(s.maxWithdrawal)) {
                return StubServer.answer(false, "Amount must be between " + s.minWithdrawal + " and " + s.maxWithdrawal);
            }
            if (amount > user.balance) {
                return StubServer.answer(false, "Insufficient balance");
            }
            Store.WalletEntry entry = store.move(user, -amount, "Withdrawal to " + request.get("method"));
            entry.requestStatus = "1";
            entry.requestStage = "Pending";
            return StubServer.answer(true, "Withdrawal request sent");
        });

        server.on("updateAccountDetail-a1.php", request -> {
            Store.User user = store.byId(request.get("userId"));
            if (user == null) {
                return StubServer.answer(false, "User not found");
            }
            user.acName = request.get("ac_name");
            user.acNo = request.get("ac_no");
            user.ifscCode = request.get("ifsc_code");
            user.bank = request.get("bank");
            user.branch = request.get("branch");
            return StubServer.answer(true, "Bank details saved");
        });

        server.on("updatePaytmNo-a1.php", request -> {
            Store.User user = store.byId(request.get("userId"));
            if (user == null) {
                return StubServer.answer(false, "User not found");
            }
            user.paytmNo = request.get("paytm_no");
            return StubServer.answer(true, "Paytm number saved");
        });

        server.on("updateGooglePayNo-a1.php", request -> {
            Store.User user = store.byId(request.get("userId"));
            if (user == null) {
                return StubServer.answer(false, "User not found");
            }
            user.googlepayNo = request.get("googlepay_no");
            return StubServer.answer(true, "Google Pay number saved");
        });

        server.on("updatephonePayNo-a1.php", request -> {
            Store.User user = store.byId(request.get("userId"));
            if (user == null) {
                return StubServer.answer(false, "User not found");
            }
            user.phonepayNo = request.get("phonepay_no");
            return StubServer.answer(true, "PhonePe number saved");
        });

        server.on("checkTransferPoint-a1.php", request -> {
            Store.User receiver = store.byMobile(request.get("mobile"));
            String refused = refusedTransfer(store, store.byId(request.get("userId")), receiver, points(request.get("point")));
            if (refused != null) {
                return StubServer.answer(false, refused);
            }
            Map<String, Object> answer = StubServer.answer(true, "Success");
            answer.put("transferUserId", receiver.id);
            answer.put("name", receiver.name);
            answer.put("point", request.get("point"));
            return answer;
        });

        server.on("transferPoint-a1.php", request -> {
            Store.User sender = store.byId(request.get("userId"));
            Store.User receiver = store.byId(request.get("transferUserId"));
            int point = points(request.get("point"));
            String refused = refusedTransfer(store, sender, receiver, point);
            if (refused != null) {
                return StubServer.answer(false, refused);
            }
            store.move(sender, -point, "Transfer to " + receiver.name);
            store.move(receiver, point, "Transfer from " + sender.name);
            return StubServer.answer(true, "Points transferred successfully");
        });
    }

    /** Why a transfer may not be made, or null when it may. */
    private static String refusedTransfer(Store store, Store.User sender, Store.User receiver, int point) {
        Store.Settings s = store.settings;
        if (sender == null || receiver == null || receiver == sender) {
            return "User not found";
        }
        if (point < Integer.parseInt(s.minTransfer) || point > Integer.parseInt(s.maxTransfer)) {
            return "Points must be between " + s.minTransfer + " and " + s.maxTransfer;
        }
        if (point > sender.balance) {
            return "Insufficient balance";
        }
        return null;
    }

    /** A whole number of points from a field like "500" or "500.00"; 0 when it is none. */
    private static int points(String value) {
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
