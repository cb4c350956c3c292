/*
 * Request description whose fields map to one-letter JSON keys through JsonKey; the constructor
 * sets every field except type, which stays 0.
 */
package ir.tapsell.plus;

public class ParsedRequestInfo {
    @JsonKey("a")
    public String action;
    @JsonKey("i")
    public String id;
    @JsonKey("m")
    public String method;
    @JsonKey("t")
    public int timeout;
    @JsonKey("u")
    public String url;
    @JsonKey("b")
    public int type;

    public ParsedRequestInfo(String str, String str2, String str3, String str4, int i) {
        this.id = str;
        this.url = str2;
        this.method = str3;
        this.action = str4;
        this.timeout = i;
    }
}
