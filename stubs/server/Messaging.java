// Replacement for the company's server (stubs/server, for tests and the README start command): the messaging RPC
// methods (Messaging\...), over the members, conversations and messages of data.json; a sent message or a read mark
// is pushed to the members' sockets as MessageNew (1345) / MessageStatusChanged (1348).
package stubs.server;

import static stubs.server.Server.*;

import com.google.gson.*;
import java.util.*;

final class Messaging {
    static JsonElement call(String m, JsonObject p, JsonObject acc) {
        int me = me(acc).get("id").getAsInt();
        switch (m) {
            case "Messaging\\Channels__GetArray":
                return obj("_t", 1734, "items", db.get("channels"));
            case "Messaging\\Contacts__GetArray": { // the members but me; with channelContacts those of the conversations of my channels
                Set<Integer> channels = new HashSet<>(), in = new HashSet<>();
                for (JsonObject c : mine(me)) channels.add(c.get("channel_id").getAsInt());
                for (JsonObject c : all("conversations")) if (channels.contains(c.get("channel_id").getAsInt())) in.addAll(ints(c.get("memberIds")));
                JsonArray items = new JsonArray();
                for (JsonObject o : all("members")) if (o.get("id").getAsInt() != me && (!p.has("channelContacts") || !p.get("channelContacts").getAsBoolean() || in.contains(o.get("id").getAsInt()))) { JsonObject c = o.deepCopy(); c.addProperty("_t", 2012); items.add(c); }
                return obj("_t", 2013, "items", items, "total", items.size(), "offset", 0, "limit", items.size());
            }
            case "Messaging\\Conversations__GetArray": { // mine, of channel lastId (when hasLastId), of conversationIds, titles holding putData
                JsonArray items = new JsonArray();
                String text = String.valueOf(str(p, "putData")).toLowerCase();
                for (JsonObject c : mine(me))
                    if ((!p.has("hasLastId") || !p.get("hasLastId").getAsBoolean() || c.get("channel_id").getAsInt() == p.get("lastId").getAsInt())
                            && (ints(p.get("conversationIds")).isEmpty() || ints(p.get("conversationIds")).contains(c.get("id").getAsInt()))
                            && (str(p, "putData") == null || item(c, me).get("title").getAsString().toLowerCase().contains(text))) items.add(item(c, me));
                return obj("_t", 1736, "items", items);
            }
            case "Messaging\\Conversations__Create": { // an individual conversation with the one receiver is reused
                List<Integer> with = new ArrayList<>(List.of(me));
                for (JsonElement r : p.getAsJsonArray("receivers")) with.add(r.getAsJsonObject().get("id").getAsInt());
                JsonObject c = null;
                for (JsonObject o : mine(me)) if (with.size() == 2 && str(o, "type").equals("individual") && ints(o.get("memberIds")).containsAll(with)) c = o;
                if (c == null) {
                    c = obj("id", next("conversations"), "channel_id", p.has("channelId") ? p.get("channelId") : 1, "type", with.size() == 2 ? "individual" : "group",
                            "title", p.get("groupTitle"), "memberIds", with);
                    db.getAsJsonArray("conversations").add(c);
                }
                if (str(p, "messageText") != null) send(c.get("id").getAsInt(), me, str(p, "messageText"), p.get("messageFieldsGps"), p.get("messageFileUploadIds"));
                return obj("_t", 1724, "items", List.of(item(c, me)));
            }
            case "Messaging\\Conversations__Delete": {
                for (int id : ints(p.get("ids"))) db.getAsJsonArray("conversations").remove(conversation(id, me));
                return new JsonObject();
            }
            case "Messaging\\Conversations__SetRead": { // marks the messages of the conversations read (or unread) for me
                String now = Rest.gmt(System.currentTimeMillis() / 1000);
                for (int id : ints(p.get("ids"))) {
                    List<Integer> changed = new ArrayList<>();
                    for (JsonObject msg : messages(conversation(id, me).get("id").getAsInt())) {
                        JsonArray readBy = msg.getAsJsonArray("readBy");
                        if (readBy.contains(new JsonPrimitive(me)) != p.get("read").getAsBoolean()) {
                            if (p.get("read").getAsBoolean()) readBy.add(me); else readBy.remove(new JsonPrimitive(me));
                            msg.addProperty("changedAt", now);
                            changed.add(msg.get("id").getAsInt());
                        }
                    }
                    if (!changed.isEmpty()) Sockets.pushToMembers(conversation(id, me), obj("_t", 1348, "conversationId", id, "medium", "general", "showAlert", false,
                            "messageIds", changed, "status", p.get("read").getAsBoolean() ? "read" : "delivered", "changedAt", now, "userId", acc.getAsJsonObject("user").get("id")));
                }
                return obj("_t", 1965, "statusChangedGmt", now);
            }
            case "Messaging\\Messages__GetArray": { // `limit` messages before (prev) or after (next) message `cursor`, oldest first
                List<JsonObject> l = messages(conversation(p.get("conversationId").getAsInt(), me).get("id").getAsInt());
                int cursor = p.has("cursor") ? p.get("cursor").getAsInt() : Integer.MAX_VALUE, limit = p.has("limit") ? p.get("limit").getAsInt() : 20;
                boolean next = "next".equals(str(p, "cursorDirection"));
                l.removeIf(x -> next ? x.get("id").getAsInt() <= cursor : x.get("id").getAsInt() >= cursor);
                List<JsonObject> page = next ? l.subList(0, Math.min(limit, l.size())) : l.subList(Math.max(0, l.size() - limit), l.size());
                JsonArray items = new JsonArray();
                for (JsonObject x : page) items.add(message(x, me));
                return obj("_t", 1738, "items", items, "hasPrev", !next && l.size() > limit, "hasNext", next && l.size() > limit);
            }
            case "Messaging\\Messages__GetArrayChanged": { // messages fromId..toId changed after changedAfterGmt
                JsonArray items = new JsonArray();
                for (JsonObject x : messages(conversation(p.get("conversationId").getAsInt(), me).get("id").getAsInt()))
                    if (x.get("id").getAsInt() >= p.get("fromId").getAsInt() && x.get("id").getAsInt() <= p.get("toId").getAsInt()
                            && time(str(x, "changedAt")) > time(str(p, "changedAfterGmt"))) items.add(message(x, me));
                return obj("_t", 1747, "items", items);
            }
            case "Messaging\\Messages__Get":
                for (JsonObject x : all("messages"))
                    if (x.get("id").getAsInt() == p.get("id").getAsInt()) {
                        conversation(x.get("conversationId").getAsInt(), me); // a member's only
                        return obj("_t", 1749, "item", message(x, me));
                    }
                throw new Fail("not_found");
            case "Messaging\\Messages__Send":
                return obj("_t", 1740, "item", message(send(conversation(p.get("conversationId").getAsInt(), me).get("id").getAsInt(), me, str(p, "text"), p.get("gps"), p.get("uploadIds")), me));
            case "Messaging__GetOverviewByCarId": { // the conversations with the car's driver
                JsonObject c = car(acc, Integer.parseInt(Rpc.carId(p))), driver = null;
                for (JsonObject o : all("members")) if (o.has("carId") && o.get("carId").equals(c.get("id"))) driver = o;
                Integer conv = null;
                int unread = 0;
                for (JsonObject o : mine(me))
                    if (driver != null && str(o, "type").equals("individual") && ints(o.get("memberIds")).contains(driver.get("id").getAsInt())) {
                        conv = o.get("id").getAsInt();
                        unread = item(o, me).get("unreadTotal").getAsInt();
                    }
                JsonObject overview = obj("id", driver == null ? null : driver.get("id"), "title", driver == null ? null : driver.get("title"), "hasAccount", driver != null,
                        "canManage", true, "individualConversationId", conv, "availableMediums", List.of("general"));
                overview.addProperty("_t", 1664);
                JsonObject car = overview.deepCopy();
                car.addProperty("_t", 1665);
                car.add("id", c.get("id"));
                return obj("_t", 1666, "carOverview", car, "driverOverview", overview, "totalUnread", unread, "totalUnreadFormatted", String.valueOf(unread));
            }
            default:
                throw new Fail("unknown_method");
        }
    }

    /** The messaging member of an account. */
    static JsonObject me(JsonObject acc) {
        for (JsonObject o : all("members")) if (o.has("userId") && o.get("userId").equals(acc.getAsJsonObject("user").get("id"))) return o;
        throw new Fail("no_access");
    }

    static List<JsonObject> mine(int me) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : all("conversations")) if (ints(c.get("memberIds")).contains(me)) l.add(c);
        return l;
    }

    static JsonObject conversation(int id, int me) {
        for (JsonObject c : mine(me)) if (c.get("id").getAsInt() == id) return c;
        throw new Fail("not_found");
    }

    static List<JsonObject> messages(int conversation) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : all("messages")) if (x.get("conversationId").getAsInt() == conversation) l.add(x);
        return l;
    }

    static JsonObject member(int id) {
        for (JsonObject o : all("members")) if (o.get("id").getAsInt() == id) { JsonObject c = o.deepCopy(); c.addProperty("_t", 1732); return c; }
        throw new Fail("not_found");
    }

    static int next(String table) {
        int n = 0;
        for (JsonObject o : all(table)) n = Math.max(n, o.get("id").getAsInt());
        return n + 1;
    }

    /** A conversation as I see it: the other member, the last message, my unread count. */
    static JsonObject item(JsonObject c, int me) {
        JsonObject with = null;
        for (int id : ints(c.get("memberIds"))) if (id != me) with = member(id);
        List<JsonObject> l = messages(c.get("id").getAsInt());
        int unread = 0;
        for (JsonObject x : l) if (!x.getAsJsonArray("readBy").contains(new JsonPrimitive(me))) unread++;
        JsonObject last = l.isEmpty() ? null : l.get(l.size() - 1);
        return obj("_t", 1723, "id", c.get("id"), "channel_id", c.get("channel_id"), "type", c.get("type"), "memberId", me,
                "title", str(c, "title") != null || with == null ? c.get("title") : with.get("title"), "conversationWith", "individual".equals(str(c, "type")) ? with : null,
                "lastMessage", last == null ? null : message(last, me), "lastMessageAt", last == null ? null : last.get("createdAt"),
                "unreadTotal", unread, "unreadTotalFormatted", String.valueOf(unread));
    }

    static JsonObject message(JsonObject x, int me) {
        boolean read = x.getAsJsonArray("readBy").size() > 1;
        return obj("_t", 1731, "id", x.get("id"), "text", x.get("text"), "createdAt", x.get("createdAt"), "sender", member(x.get("senderId").getAsInt()),
                "gps", x.has("gps") ? x.get("gps") : new JsonArray(), "attachments", x.has("attachments") ? x.get("attachments") : new JsonArray(), "isDeleted", false,
                "status", read ? "read" : "delivered", "statusCurrentMember", x.getAsJsonArray("readBy").contains(new JsonPrimitive(me)) ? "read" : "delivered");
    }

    /** Adds a message from member `from` with the files of `uploadIds` and pushes MessageNew to the conversation's members. */
    static JsonObject send(int conversation, int from, String text, JsonElement gps, JsonElement uploadIds) {
        JsonArray files = new JsonArray();
        for (int id : ints(uploadIds)) files.add(Optional.ofNullable(uploads.get(id)).orElseThrow(() -> new Fail("not_found")));
        String now = Rest.gmt(System.currentTimeMillis() / 1000);
        JsonObject x = obj("id", next("messages"), "conversationId", conversation, "senderId", from, "text", text, "createdAt", now, "changedAt", now,
                "gps", gps == null || gps.isJsonNull() ? new JsonArray() : gps, "attachments", files, "readBy", List.of(from));
        db.getAsJsonArray("messages").add(x);
        JsonObject sender = member(from);
        Sockets.pushToMembers(conversation(conversation, from), obj("_t", 1345, "conversationId", conversation, "messageId", x.get("id"), "senderId", from,
                "senderUserId", sender.get("userId"), "carId", sender.get("carId"), "medium", "general", "showAlert", true));
        return x;
    }
}
