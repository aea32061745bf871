/*
 * The recharge side of the server stand-in: the packages on sale, the orders that the app asks for
 * (Alipay's order string, WeChat Pay's prepay answer), and what a paid order brings when the
 * billing service (its stand-in) reports it paid: the package's coins, a VIP card, a bill, and the
 * member level that the user's payments reach (thresholds in the seed). Also the new user's gift
 * dolls.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

class Billing {
    private final StandInServer server;

    Billing(StandInServer server) {
        this.server = server;
    }

    private JsonObject data() {
        return server.data();
    }

    /** The packages on sale to this user: the new-user package only until it is bought. */
    JsonArray packages(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement each : data().getAsJsonArray("packages")) {
            JsonObject offer = each.getAsJsonObject();
            if (offer.has("new_user") && user.has("new_user_package")) continue;
            JsonObject shown = new JsonObject();
            shown.add("price", offer.get("price"));
            shown.add("message", offer.get("message"));
            shown.add("picture", offer.get("picture").deepCopy());
            list.add(shown);
        }
        return list;
    }

    private JsonObject offer(long price) {
        for (JsonElement each : data().getAsJsonArray("packages")) {
            if (each.getAsJsonObject().get("price").getAsLong() == price) return each.getAsJsonObject();
        }
        throw new StandInServer.Refusal(1, "没有这个充值项");
    }

    private JsonObject order(JsonObject user, long price, String billType, String id) {
        if (offer(price).has("new_user") && user.has("new_user_package")) throw new StandInServer.Refusal(1, "新人礼包只能购买一次");
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("user", user.get("id").getAsInt());
        order.addProperty("price", price);
        order.addProperty("billType", billType);
        order.addProperty("paid", false);
        data().getAsJsonArray("orders").add(order);
        return order;
    }

    /** Alipay's order string, with the address where Alipay reports the payment. */
    JsonPrimitive aliPay(JsonObject user, long price, String billType) {
        JsonObject order = order(user, price, billType == null || billType.isEmpty() ? "RECHARGE_ALI" : billType,
                "A" + (data().getAsJsonArray("orders").size() + 1));
        // Unlike a real Alipay order string, this one has no biz_content or sign: out_trade_no and
        // total_amount stand at the top level, and nothing is signed for the Alipay SDK to check.
        return new JsonPrimitive("app_id=" + data().getAsJsonObject("billing").get("alipay_app_id").getAsString()
                + "&method=alipay.trade.app.pay&out_trade_no=" + order.get("id").getAsString()
                + "&total_amount=" + String.format("%.2f", price / 100.0)
                + "&notify_url=" + server.base() + "pay/ali_notify");
    }

    /** WeChat Pay's answer to the app's order: what the app hands the WeChat app. */
    JsonObject wxPay(JsonObject user, long price, String billType) {
        JsonObject order = order(user, price, billType == null || billType.isEmpty() ? "RECHARGE" : billType,
                "wx" + UUID.randomUUID().toString().replace("-", ""));
        JsonObject answer = new JsonObject();
        answer.add("partnerid", data().getAsJsonObject("billing").get("wx_partner_id"));
        answer.add("prepayid", order.get("id"));
        answer.addProperty("package", "Sign=WXPay");
        answer.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        answer.addProperty("timestamp", System.currentTimeMillis() / 1000);
        // A hex hash of the order id and price, not WeChat Pay's sign, which digests the sorted
        // fields with the merchant's key.
        answer.addProperty("sign", Integer.toHexString((order.get("id").getAsString() + price).hashCode()));
        return answer;
    }

    /**
     * The billing service reports an order paid (once): the package's coins and card, a bill under
     * the order's type, the user's payments and level.
     */
    JsonElement paid(String orderId) {
        for (JsonElement each : data().getAsJsonArray("orders")) {
            JsonObject order = each.getAsJsonObject();
            if (!order.get("id").getAsString().equals(orderId)) continue;
            if (order.get("paid").getAsBoolean()) return new JsonPrimitive("success");
            order.addProperty("paid", true);
            order.addProperty("paid_time", System.currentTimeMillis());
            JsonObject user = server.userById(order.get("user").getAsInt());
            JsonObject offer = offer(order.get("price").getAsLong());
            int credit = offer.get("credit").getAsInt();
            user.addProperty("balance", user.get("balance").getAsInt() + credit);
            if (offer.has("card")) {
                long from = Math.max(System.currentTimeMillis(), user.has("vip_until") ? user.get("vip_until").getAsLong() : 0);
                user.addProperty("vip_card", offer.get("card").getAsString());
                user.addProperty("vip_until", from + offer.get("days").getAsLong() * 86_400_000L);
            }
            if (offer.has("new_user")) user.addProperty("new_user_package", true);
            user.addProperty("paid", (user.has("paid") ? user.get("paid").getAsLong() : 0) + order.get("price").getAsLong());
            user.addProperty("level", level(user).get("userLevel").getAsString());
            server.addBill(user, order.get("billType").getAsString(), credit);
            return new JsonPrimitive("success");
        }
        throw new StandInServer.Refusal(404, "订单不存在");
    }

    /** The highest level whose payments the user has reached, with its postage rule. */
    JsonObject level(JsonObject user) {
        long paid = user.has("paid") ? user.get("paid").getAsLong() : 0;
        JsonObject reached = null;
        for (JsonElement each : data().getAsJsonArray("levels")) {
            if (each.getAsJsonObject().get("paid").getAsLong() <= paid) reached = each.getAsJsonObject();
        }
        JsonObject answer = new JsonObject();
        answer.add("userLevel", reached.get("userLevel"));
        answer.add("userTransport", reached.get("userTransport"));
        return answer;
    }

    /** The new user's gift: one of the gift dolls, once. */
    JsonElement receiveGift(JsonObject user, int goodsId) {
        if (user.has("gift_received")) throw new StandInServer.Refusal(1, "您已经领取过新手礼物");
        for (JsonElement each : data().getAsJsonArray("gifts")) {
            JsonObject gift = each.getAsJsonObject();
            if (gift.get("id").getAsInt() != goodsId) continue;
            server.addDoll(user, gift.get("doll_name").getAsString(), gift.getAsJsonObject("picture"), goodsId, 0);
            user.addProperty("gift_received", true);
            return new JsonPrimitive("");
        }
        throw new StandInServer.Refusal(404, "没有这个礼物");
    }
}
