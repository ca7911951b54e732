package standin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server's account calls (texts and update data in accounts.json), on the accounts the server
 * keeps while it runs (device registration makes them too): login by name and password, login by
 * mobile number and a code sent to it (a new number is registered), password and name changes,
 * logout, the user's details, and the update check.
 */
public final class AccountCalls {

    /** The stand-in's text messages: the last code sent to each mobile number (also printed). */
    private static final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    private static final Random random = new Random();

    private AccountCalls() {
    }

    /** The code last sent to the number, as the phone would receive it; null if none. */
    public static String sentCode(String phone) {
        return sentCodes.get(phone);
    }

    @SuppressWarnings("unchecked")
    static void register(StandInServer s) {
        Map<String, Object> data = (Map<String, Object>) s.load("accounts.json");
        Map<String, String> text = (Map<String, String>) data.get("Messages");
        int codeLength = ((Long) data.get("CodeLength")).intValue();

        s.on("passport/userlogin", params -> {
            Map<String, Object> account = s.accounts.get(params.getOrDefault("u", ""));
            if (account == null || !account.get("Password").equals(params.get("p"))) {
                return StandInServer.status(false, text.get("WrongLogin"));
            }
            return loggedIn(account, text);
        });
        s.on("weshop/login/wsuserloginsendphonecode", params -> {
            String phone = params.getOrDefault("phone", "");
            if (!phone.matches("1[0-9]{10}")) {
                return StandInServer.status(false, text.get("BadPhone"));
            }
            StringBuilder code = new StringBuilder();
            while (code.length() < codeLength) {
                code.append(random.nextInt(10));
            }
            sentCodes.put(phone, code.toString());
            System.out.println("SMS to " + phone + ": your code is " + code);
            return StandInServer.status(true, text.get("CodeSent") + phone);
        });
        s.on("weshop/login/wsuserloginbyphone", params -> {
            String phone = params.getOrDefault("phone", "");
            String code = sentCodes.get(phone);
            if (code == null || !code.equals(params.get("code"))) {
                return StandInServer.status(false, text.get("WrongCode"));
            }
            sentCodes.remove(phone);
            Map<String, Object> account = null;
            for (Map<String, Object> a : s.accounts.values()) {
                if (phone.equals(a.get("Phone"))) {
                    account = a;
                }
            }
            if (account == null) {
                account = new LinkedHashMap<>();
                account.put("UserName", phone);
                account.put("Password", UUID.randomUUID().toString().substring(0, 8));
                account.put("Phone", phone);
                s.accounts.put(phone, account);
            }
            return loggedIn(account, text);
        });
        s.on("passport/userpswedit", params -> {
            Map<String, Object> account = byLogin(s, params);
            if (account == null) {
                return StandInServer.status(false, text.get("NotLoggedIn"));
            }
            if (!account.get("Password").equals(params.get("OldPassWord"))) {
                return StandInServer.status(false, text.get("WrongOldPassword"));
            }
            if (params.getOrDefault("NewPassWord", "").isEmpty()) {
                return StandInServer.status(false, text.get("EmptyPassword"));
            }
            account.put("Password", params.get("NewPassWord"));
            return StandInServer.status(true, text.get("PasswordChanged"));
        });
        s.on("passport/usernameedit", params -> {
            Map<String, Object> account = byLogin(s, params);
            String newName = params.getOrDefault("NewUserName", "");
            if (account == null) {
                return StandInServer.status(false, text.get("NotLoggedIn"));
            }
            if (!account.get("UserName").equals(params.get("OldUserName"))) {
                return StandInServer.status(false, text.get("WrongOldName"));
            }
            if (newName.isEmpty()) {
                return StandInServer.status(false, text.get("EmptyName"));
            }
            if (s.accounts.containsKey(newName)) {
                return StandInServer.status(false, text.get("NameTaken"));
            }
            s.accounts.remove(account.get("UserName"));
            account.put("UserName", newName);
            s.accounts.put(newName, account);
            return StandInServer.status(true, text.get("NameChanged"));
        });
        s.on("weshop/login/wsuserlogout", params -> {
            Map<String, Object> account = byLogin(s, params);
            if (account == null) {
                return StandInServer.status(false, text.get("NotLoggedIn"));
            }
            account.put("LoginString", "");
            return StandInServer.status(true, text.get("LoggedOut"));
        });
        s.on("passport/userinfo", params -> {
            Map<String, Object> account = byLogin(s, params);
            if (account == null) {
                return StandInServer.status(false, text.get("NotLoggedIn"));
            }
            Map<String, Object> answer = StandInServer.status(true, "");
            answer.put("UserInfo", userInfo(account));
            return answer;
        });
        s.on("utility/update", params -> {
            for (Map<String, Object> update : (List<Map<String, Object>>) data.get("Updates")) {
                if (update.get("AppID").equals(params.get("AppID"))) {
                    Map<String, Object> answer = StandInServer.status(true, "");
                    answer.put("Version", update.get("Version"));
                    answer.put("Note", update.get("Note"));
                    answer.put("DownloadUrl", s.url() + update.get("DownloadUrl"));
                    return answer;
                }
            }
            return StandInServer.status(false, text.get("LatestVersion"));
        });
    }

    /** The account whose login string the request carries. */
    private static Map<String, Object> byLogin(StandInServer s, Map<String, String> params) {
        String login = params.getOrDefault("loginstr", "");
        for (Map<String, Object> account : s.accounts.values()) {
            if (!login.isEmpty() && login.equals(account.get("LoginString"))) {
                return account;
            }
        }
        return null;
    }

    /** A new login string for the account, with its details. */
    private static Map<String, Object> loggedIn(Map<String, Object> account, Map<String, String> text) {
        account.put("LoginString", UUID.randomUUID().toString());
        Map<String, Object> answer = StandInServer.status(true, text.get("LoggedIn") + account.get("UserName"));
        answer.put("LoginString", account.get("LoginString"));
        answer.put("UserInfo", userInfo(account));
        return answer;
    }

    private static Map<String, Object> userInfo(Map<String, Object> account) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("UserName", account.get("UserName"));
        info.put("Phone", account.containsKey("Phone") ? account.get("Phone") : "");
        return info;
    }
}
