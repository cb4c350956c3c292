package ir.tapsell.plus;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * One binary frame of the live-room channel protocol. The first byte tells the kind: 0 a chat
 * message (JSON), 1 voice bytes, 2 a control code (second byte) with a JSON body (a message for
 * code 6, else a ChannelPayload), 3 a bare control code (second byte, as ChatChannelManager's
 * sendControl writes it). JSON fields go under their JsonKey names.
 */
public class ProtocolFrame {
    private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(field -> {
        JsonKey key = field.getAnnotation(JsonKey.class);
        return key != null ? key.value() : field.getName();
    }).create();

    public int code;
    public ParsedRequestInfo message;
    public byte[] voice;
    private ChannelPayload info;

    public ProtocolFrame(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return;
        switch (bytes[0]) {
            case 0:
                message = GSON.fromJson(body(bytes, 1), ParsedRequestInfo.class);
                break;
            case 1:
                voice = Arrays.copyOfRange(bytes, 1, bytes.length);
                break;
            case 2:
                code = bytes[1] & 0xff;
                if (code == 6) message = GSON.fromJson(body(bytes, 2), ParsedRequestInfo.class);
                else info = GSON.fromJson(body(bytes, 2), ChannelPayload.class);
                break;
            case 3:
                if (bytes.length > 1) code = bytes[1] & 0xff;
                break;
        }
    }

    public ChannelPayload getInfo() {
        return info != null ? info : new ChannelPayload(code);
    }

    public static byte[] message(ParsedRequestInfo message) {
        return frame(new byte[]{0}, GSON.toJson(message));
    }

    public static byte[] voice(byte[] voice) {
        byte[] out = new byte[voice.length + 1];
        out[0] = 1;
        System.arraycopy(voice, 0, out, 1, voice.length);
        return out;
    }

    public static byte[] control(int code, ChannelPayload payload) {
        return frame(new byte[]{2, (byte) code}, GSON.toJson(payload));
    }

    public static byte[] coded(int code, ParsedRequestInfo message) {
        return frame(new byte[]{2, (byte) code}, GSON.toJson(message));
    }

    private static String body(byte[] bytes, int from) {
        return new String(bytes, from, bytes.length - from, StandardCharsets.UTF_8);
    }

    private static byte[] frame(byte[] head, String json) {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        byte[] out = Arrays.copyOf(head, head.length + body.length);
        System.arraycopy(body, 0, out, head.length, body.length);
        return out;
    }
}
