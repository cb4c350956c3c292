package ir.tapsell.plus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The body of a live-room control frame (renamed wd0 in SocialLiveFragment): a number (a request
 * id or count), a target user, a list of targets, stored messages and free properties.
 */
public class ChannelPayload {
    public int number;
    public String target;
    public ArrayList<String> targets = new ArrayList<>();
    public ArrayList<ParsedRequestInfo> messages = new ArrayList<>();
    public HashMap<String, String> properties = new HashMap<>();

    public ChannelPayload(int number) {
        this.number = number;
    }

    public ChannelPayload(int number, String target) {
        this.number = number;
        this.target = target;
    }

    public ChannelPayload(List<String> targets) {
        this.targets = new ArrayList<>(targets);
    }
}
