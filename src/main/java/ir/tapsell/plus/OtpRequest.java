/*
 * Holds a contact point and an OTP guid, serialized under the keys ContactPoint and OtpGuid.
 */
package ir.tapsell.plus;

public class OtpRequest {
    public OtpRequest(String contactPoint, String otpGuid) {
        this.contactPoint = contactPoint;
        this.otpGuid = otpGuid;
    }

    @SerializedField("ContactPoint")
    public String contactPoint;
    @SerializedField("OtpGuid")
    public String otpGuid;
}
