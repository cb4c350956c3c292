/*
 * Response model whose Data field holds a captcha string and its key; @JsonName gives each field's
 * serialized name.
 */
package ir.tapsell.plus;

public class CaptchaResponse extends BaseResponse {
    @JsonName("Data")
    public CaptchaData data;

    public CaptchaResponse() {
        super(0);
    }

    public class CaptchaData {
        @JsonName("Captcha")
        public String captcha;

        @JsonName("CaptchaKey")
        public String captchaKey;
    }
}
