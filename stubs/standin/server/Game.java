/*
 * The claw machines' side of the server stand-in (a game's server that commands claw machines, not
 * rebuilt here): the rooms, who watches and who plays, the claw that the player's Move commands
 * steer, and a drop's result, computed from where the claw is and where the seed puts each
 * machine's dolls. What happens in a room goes to its web socket, as the app reads it by type:
 * 4 someone entered, 1 a round started (status 1) or ended (0), 2 a chat message, 0 the player's
 * result; a win is also news (type 3) for every app.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

class Game {
    private final StandInServer server;
    /** Which room each user is in (by machine), from socket/joinRoom to socket/exitRoom. */
    private final Map<Integer, Integer> joined = new HashMap<>();

    Game(StandInServer server) {
        this.server = server;
    }

    private JsonObject data() {
        return server.data();
    }

    private JsonObject roomById(int id) {
        for (JsonElement each : data().getAsJsonArray("rooms")) {
            if (each.getAsJsonObject().get("id").getAsInt() == id) return each.getAsJsonObject();
        }
        throw new StandInServer.Refusal(404, "房间不存在");
    }

    private JsonObject machine(int machine) {
        JsonObject found = data().getAsJsonObject("machines").getAsJsonObject(String.valueOf(machine));
        if (found == null) throw new StandInServer.Refusal(404, "娃娃机不存在");
        return found;
    }

    /** The round on the machine now, or null when it is free: {user, room, x, y, record}. */
    private JsonObject round(int machine) {
        return machine(machine).getAsJsonObject("round");
    }

    private static JsonObject message(int type, int machine) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("machine_id", machine);
        return message;
    }

    /** A room as the app enters it: the goods, who plays now, the gif, the latest catches. */
    JsonObject room(int id) {
        JsonObject room = roomById(id).deepCopy();
        int machine = room.getAsJsonObject("grab_doll_machine").get("id").getAsInt();
        JsonObject round = round(machine);
        room.add("player", round == null ? null : StandInServer.shown(server.userById(round.get("user").getAsInt())));
        if (!room.has("gif")) room.add("gif", null);
        JsonArray catches = new JsonArray();
        JsonArray all = data().getAsJsonArray("catches");
        for (int i = all.size() - 1; i >= 0 && catches.size() < 20; i--) {
            if (all.get(i).getAsJsonObject().get("room").getAsInt() == id) catches.add(all.get(i));
        }
        room.add("dolls", catches);
        return room;
    }

    JsonElement join(JsonObject user, int machine) {
        machine(machine);
        joined.put(user.get("id").getAsInt(), machine);
        JsonObject message = message(4, machine);
        String level = user.has("level") ? user.get("level").getAsString() : "REGISTER_USER";
        message.addProperty("show", "HIGH_USER".equals(level) ? 3 : "MIDDLE_USER".equals(level) ? 2 : 1);
        message.add("user", StandInServer.shown(user));
        server.push(machine, null, message);
        return null;
    }

    JsonElement leave(JsonObject user, int machine) {
        joined.remove(user.get("id").getAsInt(), machine);
        return null;
    }

    /** The users in the caller's room, by their pictures. */
    JsonArray onlookers(JsonObject user) {
        JsonArray found = new JsonArray();
        Integer machine = joined.get(user.get("id").getAsInt());
        for (Map.Entry<Integer, Integer> each : joined.entrySet()) {
            if (each.getValue().equals(machine)) found.add(StandInServer.shown(server.userById(each.getKey())));
        }
        return found;
    }

    /**
     * A round: "30004" when the balance is below the price; not ready while another plays. Else the
     * price comes off the balance (a GRAB_DOLL bill and a round in the records), the claw goes home
     * and the room hears who plays.
     */
    JsonObject start(JsonObject user, int machine, int roomId) {
        JsonObject room = roomById(roomId);
        JsonObject answer = new JsonObject();
        int price = room.get("price").getAsInt();
        if (round(machine) != null) {
            answer.addProperty("state", "0");
            answer.addProperty("ready", false);
            answer.addProperty("msg", "娃娃机正在被使用");
        } else if (user.get("balance").getAsInt() < price) {
            answer.addProperty("state", "30004");
            answer.addProperty("ready", false);
            answer.addProperty("msg", "金币不足");
        } else {
            user.addProperty("balance", user.get("balance").getAsInt() - price);
            server.addBill(user, "GRAB_DOLL", -price);
            JsonObject record = new JsonObject();
            JsonArray records = data().getAsJsonArray("grab_records");
            record.addProperty("id", StandInServer.nextId(records));
            record.addProperty("user", user.get("id").getAsInt());
            record.addProperty("create_time", System.currentTimeMillis());
            record.addProperty("costs", price);
            record.addProperty("success", false);
            JsonObject goods = new JsonObject();
            goods.add("doll_name", room.get("doll_name"));
            goods.add("picture", room.get("picture").deepCopy());
            record.add("goods", goods);
            records.add(record);
            JsonObject round = new JsonObject();
            round.addProperty("user", user.get("id").getAsInt());
            round.addProperty("room", roomId);
            round.addProperty("x", 0);
            round.addProperty("y", 0);
            round.addProperty("record", record.get("id").getAsInt());
            machine(machine).add("round", round);
            JsonObject playing = message(1, machine);
            playing.addProperty("status", 1);
            playing.add("player", StandInServer.shown(user));
            server.push(machine, null, playing);
            answer.addProperty("state", "0");
            answer.addProperty("ready", true);
            answer.addProperty("msg", "");
        }
        return answer;
    }

    /** Steers the claw within the machine (timeX, timeY), or drops it (claw 1): only the player may. */
    JsonElement move(JsonObject user, int machine, JsonObject command) {
        JsonObject round = round(machine);
        if (round == null || round.get("user").getAsInt() != user.get("id").getAsInt()) {
            throw new StandInServer.Refusal(1, "现在不是您的回合");
        }
        if (command.has("claw") && command.get("claw").getAsInt() == 1) {
            drop(user, machine, round);
            return null;
        }
        int size = machine(machine).get("size").getAsInt();
        round.addProperty("x", clamp(round.get("x").getAsInt() + value(command, "timeX"), size));
        round.addProperty("y", clamp(round.get("y").getAsInt() + value(command, "timeY"), size));
        return null;
    }

    private static int value(JsonObject command, String name) {
        return command.has(name) && !command.get(name).isJsonNull() ? command.get(name).getAsInt() : 0;
    }

    private static int clamp(int value, int size) {
        return Math.max(0, Math.min(size, value));
    }

    /**
     * The claw comes down where it is: the first doll within the machine's reach is won. The player
     * hears the result; a user's first miss carries the comfort offer. A win goes to the user's dolls
     * and the room's catches, and is news for every app.
     */
    private void drop(JsonObject user, int machine, JsonObject round) {
        JsonObject machineData = machine(machine);
        int reach = machineData.get("reach").getAsInt();
        JsonObject won = null;
        for (JsonElement each : machineData.getAsJsonArray("dolls")) {
            JsonObject doll = each.getAsJsonObject();
            if (Math.abs(doll.get("x").getAsInt() - round.get("x").getAsInt()) <= reach
                    && Math.abs(doll.get("y").getAsInt() - round.get("y").getAsInt()) <= reach) {
                won = doll;
                break;
            }
        }
        machineData.remove("round");
        JsonObject room = roomById(round.get("room").getAsInt());
        JsonObject result = message(0, machine);
        JsonArray dolls = new JsonArray();
        if (won != null) {
            long now = System.currentTimeMillis();
            JsonObject doll = server.addDoll(user, won.get("name").getAsString(), won.getAsJsonObject("picture"),
                    room.get("id").getAsInt(), room.get("price").getAsInt());
            dolls.add(doll);
            user.addProperty("success_counter", user.get("success_counter").getAsInt() + 1);
            for (JsonElement each : data().getAsJsonArray("grab_records")) {
                if (each.getAsJsonObject().get("id").getAsInt() == round.get("record").getAsInt()) {
                    each.getAsJsonObject().addProperty("success", true);
                }
            }
            JsonObject caught = new JsonObject();
            caught.add("id", doll.get("id"));
            caught.add("room", room.get("id"));
            caught.addProperty("create_time", now);
            caught.add("name", won.get("name"));
            caught.add("user", StandInServer.shown(user));
            data().getAsJsonArray("catches").add(caught);
            result.addProperty("comfort", 0);
        } else {
            int misses = user.has("misses") ? user.get("misses").getAsInt() + 1 : 1;
            user.addProperty("misses", misses);
            result.addProperty("comfort", misses == 1 ? 1 : 0);
        }
        result.addProperty("status", dolls.size());
        result.add("doll", dolls);
        server.push(machine, user.get("id").getAsInt(), result);
        roundEnded(machine);
        if (won != null) server.announceCatch(user.get("nickname").getAsString(), won.get("name").getAsString());
    }

    /** The player is done with the machine: a round still open ends. */
    JsonElement endPlay(JsonObject user, int machine) {
        JsonObject round = round(machine);
        if (round != null && round.get("user").getAsInt() == user.get("id").getAsInt()) {
            machine(machine).remove("round");
            roundEnded(machine);
        }
        return null;
    }

    /** The room hears that the machine is free again. */
    private void roundEnded(int machine) {
        JsonObject ended = message(1, machine);
        ended.addProperty("status", 0);
        server.push(machine, null, ended);
    }

    JsonElement talk(JsonObject user, int machine, String content) {
        if (content == null || content.trim().isEmpty()) throw new StandInServer.Refusal(1, "内容不能为空");
        JsonObject message = message(2, machine);
        message.add("user", StandInServer.shown(user));
        message.addProperty("content", content);
        server.push(machine, null, message);
        return null;
    }

    /** The doll's page that the room's detail screen shows. */
    String detailPage(int roomId) {
        JsonObject room;
        try {
            room = roomById(roomId);
        } catch (StandInServer.Refusal refusal) {
            return "<html><head><meta charset=\"utf-8\"></head><body><p>" + refusal.getMessage() + "</p></body></html>";
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + room.get("doll_name").getAsString() + "</title></head><body><h1>"
                + room.get("doll_name").getAsString() + "</h1><p>每局" + room.get("price").getAsInt() / 10 + "币</p><img src=\"/"
                + room.getAsJsonObject("picture").get("url").getAsString() + "\"></body></html>";
    }
}
