// Part of the stand-in backend (stubs/server): an answer in the app's envelope
// {Success, Message, Code, Data, FailureReasons[{Code, Message, Error}]}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public final class Reply {
    final int status;
    private final boolean success;
    private final String message;
    private final Object data;
    private final JsonArray reasons = new JsonArray();

    private Reply(int status, boolean success, String message, Object data) {
        this.status = status;
        this.success = success;
        this.message = message;
        this.data = data;
    }

    /** 200, Success true, Data = data (any Gson-serialisable value: map, list, JsonElement, object). */
    public static Reply ok(Object data) {
        return new Reply(200, true, "Success", data);
    }

    public static Reply ok(Object data, String message) {
        return new Reply(200, true, message, data);
    }

    /** 200 with Success false (the app's onData sees isSuccess() == false and the message). */
    public static Reply refuse(String message) {
        return new Reply(200, false, message, null);
    }

    /** An HTTP error status with one failure reason (the app toasts Message and hands the model to
     *  listener.onResponse because FailureReasons is not empty). */
    public static Reply fail(int status, String message) {
        return new Reply(status, false, message, null).reason(status, message);
    }

    /** An HTTP error status with one failure reason whose Code is the app's error code. */
    public static Reply fail(int status, int code, String message) {
        return new Reply(status, false, message, null).reason(code, message);
    }

    /** Adds a failure reason. */
    public Reply reason(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("Code", code);
        r.addProperty("Message", message);
        r.addProperty("Error", message);
        reasons.add(r);
        return this;
    }

    JsonElement envelope() {
        JsonObject o = new JsonObject();
        o.addProperty("Success", success);
        o.addProperty("Message", message);
        o.addProperty("Code", status);
        o.add("Data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : StandInServer.GSON.toJsonTree(data));
        o.add("FailureReasons", reasons);
        return o;
    }
}
