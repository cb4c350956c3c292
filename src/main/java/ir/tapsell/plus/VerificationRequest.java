/*
 * Request body carrying a national code, phone number, email address, numeric activation code and
 * token. Each JsonField gives the name used for that field.
 */
package ir.tapsell.plus;

public class VerificationRequest {
    @JsonField("ActiveCode")
    public int activeCode;
    @JsonField("EmailAddress")
    public String emailAddress;
    @JsonField("NationalCode")
    public String nationalCode;
    @JsonField("PhoneNumber")
    public String phoneNumber;
    @JsonField("TokenValue")
    public String tokenValue;

    /**
     * Arguments come in the order national code, phone, email, code, token, which differs from the
     * order the fields are declared in.
     */
    public VerificationRequest(String str, String str2, String str3, int i, String str4) {
        this.nationalCode = str;
        this.phoneNumber = str2;
        this.emailAddress = str3;
        this.activeCode = i;
        this.tokenValue = str4;
    }
}
