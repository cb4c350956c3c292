/*
 * Handles ApiClient replies to a captcha request. Messages are printed to standard output. A
 * success decodes the Base64 captcha field, writes the bytes to captcah.bmp in the working
 * directory and stores the captcha key as apiClient.authToken.
 */
package ir.tapsell.plus;

import j$.util.Base64;

import java.io.FileOutputStream;
import java.io.OutputStream;

public final class CaptchaCallback implements ApiClient.LatestCallback {

    public final ApiClient apiClient;

    public CaptchaCallback(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public final void onMessage(String tag, String message) {
        System.out.println(message);
    }

    @Override
    public final void onFailure(Throwable error) {
        throw new UnsupportedOperationException("Unimplemented method 'onFailure'");
    }

    @Override
    public final void onSuccess(Object obj) {
        // The cast is outside the try block, so an object that is not a CaptchaResponse throws
        // ClassCastException to the caller.
        CaptchaResponse captchaResponse = (CaptchaResponse) obj;
        System.out.println("CaptchaListener onSuccess");
        try {
            byte[] bytes = Base64.getDecoder().decode(captchaResponse.data.captcha);
            OutputStream fileOutputStream = new FileOutputStream("./captcah.bmp");
            fileOutputStream.write(bytes);
            fileOutputStream.close();
            // Set only after the file is written, so a decode or write failure leaves authToken
            // unchanged and the exception is only printed.
            this.apiClient.authToken = captchaResponse.data.captchaKey;
        } catch (Exception e) {
            System.out.println(e);
        }
    }
}
