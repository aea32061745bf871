/*
 * The dolls side of the server stand-in: shipping a user's dolls (the postage that the user's level
 * and the number of dolls call for, as the seed's levels say), the shipments, exchanging dolls for
 * another, and the user's addresses over the seed's regions.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class Dolls {
    private final StandInServer server;

    Dolls(StandInServer server) {
        this.server = server;
    }

    private JsonObject data() {
        return server.data();
    }

    private static List<Integer> ids(JsonElement body) {
        List<Integer> ids = new ArrayList<>();
        if (body != null && body.isJsonObject() && body.getAsJsonObject().has("ids")) {
            for (JsonElement id : body.getAsJsonObject().getAsJsonArray("ids")) ids.add(id.getAsInt());
        }
        return ids;
    }

    /** The user's own dolls by id, each still at hand (not sent, not expired); else a refusal. */
    private List<JsonObject> atHand(JsonObject user, List<Integer> ids) {
        List<JsonObject> found = new ArrayList<>();
        for (int id : ids) {
            JsonObject doll = null;
            for (JsonElement each : data().getAsJsonArray("user_dolls")) {
                JsonObject candidate = each.getAsJsonObject();
                if (candidate.get("id").getAsInt() == id && candidate.get("user").getAsInt() == user.get("id").getAsInt()) doll = candidate;
            }
            if (doll == null || doll.get("in_order").getAsBoolean() || doll.get("in_invalid").getAsBoolean()) {
                throw new StandInServer.Refusal(1, "娃娃不存在或已发货");
            }
            found.add(doll);
        }
        if (found.isEmpty()) throw new StandInServer.Refusal(1, "请选择娃娃");
        return found;
    }

    /**
     * The postage for sending this many dolls at the user's level: status 0 when the level sends no
     * fewer than its minimum, 1 when they go free, else 2 with the postage (coins × 10).
     */
    JsonObject postage(JsonObject user, JsonElement body) {
        int count = atHand(user, ids(body)).size();
        String name = user.has("level") ? user.get("level").getAsString() : "REGISTER_USER";
        JsonObject level = null;
        for (JsonElement each : data().getAsJsonArray("levels")) {
            if (each.getAsJsonObject().get("userLevel").getAsString().equals(name)) level = each.getAsJsonObject();
        }
        JsonObject answer = new JsonObject();
        int free = level.get("free_dolls").getAsInt();
        if (count < level.get("min_dolls").getAsInt()) {
            answer.addProperty("status", 0);
            answer.addProperty("postage", 0);
        } else if (free > 0 && count >= free) {
            answer.addProperty("status", 1);
            answer.addProperty("postage", 0);
        } else {
            answer.addProperty("status", 2);
            answer.add("postage", level.get("postage"));
        }
        return answer;
    }

    /** Sends the dolls to the address: the postage comes off the balance (a POSTAGE bill). */
    JsonElement order(JsonObject user, int addressId, JsonElement body) {
        List<JsonObject> dolls = atHand(user, ids(body));
        JsonObject quote = postage(user, body);
        if (quote.get("status").getAsInt() == 0) throw new StandInServer.Refusal(1, "不满足配送条件");
        int postage = quote.get("postage").getAsInt();
        if (user.get("balance").getAsInt() < postage) throw new StandInServer.Refusal(30004, "金币不足");
        JsonObject address = address(user, addressId);
        JsonArray shipments = data().getAsJsonArray("shipments");
        JsonObject shipment = new JsonObject();
        shipment.addProperty("id", StandInServer.nextId(shipments));
        shipment.addProperty("user", user.get("id").getAsInt());
        shipment.add("tracking_no", null);
        shipment.addProperty("postage", postage);
        shipment.addProperty("create_time", System.currentTimeMillis());
        shipment.add("address", address.deepCopy());
        JsonArray sent = new JsonArray();
        for (JsonObject doll : dolls) {
            doll.addProperty("in_order", true);
            JsonObject shown = new JsonObject();
            shown.add("id", doll.get("id"));
            shown.add("name", doll.get("name"));
            shown.add("picture", doll.get("picture").deepCopy());
            sent.add(shown);
        }
        shipment.add("dolls", sent);
        shipments.add(shipment);
        user.addProperty("balance", user.get("balance").getAsInt() - postage);
        server.addBill(user, "POSTAGE", -postage);
        return null;
    }

    /** The user's shipments, newest first. */
    JsonArray shipments(JsonObject user) {
        return StandInServer.newestFirst(user, data().getAsJsonArray("shipments"));
    }

    /**
     * Trades the user's dolls for the target: as many as it asks, each worth 19 coins or more; the
     * collect-set target wants five different kinds. Answers "" when done, else the reason.
     */
    JsonPrimitive exchange(JsonObject user, int goodsId, JsonElement body) {
        JsonObject target = null;
        for (JsonElement each : data().getAsJsonArray("exchange_dolls")) {
            if (each.getAsJsonObject().get("id").getAsInt() == goodsId) target = each.getAsJsonObject();
        }
        if (target == null) return new JsonPrimitive("没有这个娃娃");
        List<JsonObject> dolls;
        try {
            dolls = atHand(user, ids(body));
        } catch (StandInServer.Refusal refusal) {
            return new JsonPrimitive(refusal.getMessage());
        }
        if (dolls.size() != target.get("change_number").getAsInt()) return new JsonPrimitive("加入兑换的娃娃数量不对");
        Set<String> kinds = new HashSet<>();
        for (JsonObject doll : dolls) {
            if (doll.getAsJsonObject("goods").get("price").getAsInt() < 190) return new JsonPrimitive("只有19币及以上的娃娃可以兑换");
            kinds.add(doll.get("name").getAsString());
        }
        if (target.has("kinds") && kinds.size() < target.get("kinds").getAsInt()) {
            return new JsonPrimitive("需要集齐" + target.get("kinds").getAsInt() + "种不同的娃娃");
        }
        for (JsonObject doll : dolls) data().getAsJsonArray("user_dolls").remove(doll);
        server.addDoll(user, target.get("doll_name").getAsString(), target.getAsJsonObject("picture"), goodsId, 0);
        return new JsonPrimitive("");
    }

    /** The user's addresses, the default (first in their order) first. */
    JsonArray addresses(JsonObject user) {
        JsonArray found = new JsonArray();
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonElement each : data().getAsJsonArray("addresses")) {
            if (each.getAsJsonObject().get("user").getAsInt() == user.get("id").getAsInt()) sorted.add(each.getAsJsonObject());
        }
        sorted.sort((a, b) -> Integer.compare(a.get("priority").getAsInt(), b.get("priority").getAsInt()));
        sorted.forEach(found::add);
        return found;
    }

    private JsonObject address(JsonObject user, int id) {
        for (JsonElement each : addresses(user)) {
            if (each.getAsJsonObject().get("id").getAsInt() == id) return each.getAsJsonObject();
        }
        throw new StandInServer.Refusal(404, "地址不存在");
    }

    /** Adds an address, or changes the user's own one with that id; the county comes from its id. */
    JsonPrimitive saveAddress(JsonObject user, JsonElement body) {
        JsonObject form = body.getAsJsonObject();
        for (String field : new String[] {"consignee_name", "phone", "county_id", "detail_address"}) {
            if (!form.has(field) || form.get(field).getAsString().trim().isEmpty()) throw new StandInServer.Refusal(1, "请补全地址");
        }
        JsonObject county = county(form.get("county_id").getAsString());
        JsonObject address;
        if (form.has("id") && !form.get("id").isJsonNull()) {
            address = address(user, form.get("id").getAsInt());
        } else {
            JsonArray all = data().getAsJsonArray("addresses");
            address = new JsonObject();
            address.addProperty("id", StandInServer.nextId(all));
            address.addProperty("user", user.get("id").getAsInt());
            address.addProperty("priority", addresses(user).size());
            address.addProperty("create_time", System.currentTimeMillis());
            all.add(address);
        }
        for (String field : new String[] {"consignee_name", "phone", "county_id", "detail_address"}) address.add(field, form.get(field));
        address.add("county", county);
        return new JsonPrimitive("");
    }

    /** A county by its area id, with its city and province, as an address shows it. */
    private JsonObject county(String areaId) {
        for (JsonElement province : data().getAsJsonArray("regions")) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("cities")) {
                for (JsonElement each : city.getAsJsonObject().getAsJsonArray("counties")) {
                    if (!each.getAsJsonObject().get("areaId").getAsString().equals(areaId)) continue;
                    JsonObject provinceShown = new JsonObject();
                    provinceShown.add("name", province.getAsJsonObject().get("areaName"));
                    JsonObject cityShown = new JsonObject();
                    cityShown.add("name", city.getAsJsonObject().get("areaName"));
                    cityShown.add("province", provinceShown);
                    JsonObject county = new JsonObject();
                    county.addProperty("id", Integer.parseInt(areaId));
                    county.add("name", each.getAsJsonObject().get("areaName"));
                    county.add("city", cityShown);
                    return county;
                }
            }
        }
        throw new StandInServer.Refusal(1, "地区不存在");
    }

    JsonPrimitive removeAddress(JsonObject user, int id) {
        data().getAsJsonArray("addresses").remove(address(user, id));
        return new JsonPrimitive("");
    }

    /** The user's addresses in the given order; the first is the default. */
    JsonElement sortAddresses(JsonObject user, JsonElement body) {
        List<Integer> order = ids(body);
        for (int i = 0; i < order.size(); i++) address(user, order.get(i)).addProperty("priority", i);
        return null;
    }
}
