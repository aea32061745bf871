/*
 * Plain stand-in for Alipay's PayTask (billing is not rebuilt here): every payment comes back
 * unpaid, resultStatus "6001" (cancelled by the user), unless a test calls answerPaid(true), which
 * makes it "9000" (paid). A paid order is first reported, as Alipay's server does, to the notify_url
 * that the order string names, with its out_trade_no.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether the next payments are made. */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        // The report runs on the calling thread before the result is built, and a failed post
        // makes payV2 throw IllegalStateException rather than return a resultStatus as Alipay's
        // does.
        if (paid) report(orderInfo);
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "用户取消");
        return result;
    }

    private static void report(String orderInfo) {
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) order.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        try {
            HttpURLConnection notify = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            notify.setRequestMethod("POST");
            notify.setDoOutput(true);
            notify.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = notify.getOutputStream()) {
                out.write(("out_trade_no=" + URLEncoder.encode(order.get("out_trade_no"), "UTF-8")
                        + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
            }
            notify.getInputStream().close();
        } catch (IOException e) {
            throw new IllegalStateException("the payment could not be reported", e);
        }
    }
}
