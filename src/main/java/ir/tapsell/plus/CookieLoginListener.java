/*
 * Handles login results: an error prints only its second string, and a success prints the username
 * and token, then saves the client's auth cookie if it has one.
 */
package ir.tapsell.plus;

import java.io.BufferedWriter;
import java.io.FileWriter;

import okhttp3.Cookie;

public final class CookieLoginListener implements ApiClient.SjCallback<LoginResponse> {
    public final ApiClient client;

    public CookieLoginListener(ApiClient apiClient) {
        this.client = apiClient;
    }

    @Override // ir.tapsell.plus.ApiClient.SjCallback
    public final void onError(String str, String str2) {
        System.out.println(str2);
    }

    @Override // ir.tapsell.plus.ApiClient.SjCallback
    public final void onFailure(Throwable th) {
        throw new UnsupportedOperationException("Unimplemented method 'onFailure'");
    }

    public final void onSuccess(LoginResponse loginResponse) {
        try {
            System.out.println("LoginListener onSuccess");
            System.out.println(loginResponse.data.username);
            System.out.println(loginResponse.data.token);
            Cookie authCookie = this.client.getAuthCookie();
            if (authCookie != null) {
                // FileWriter without append replaces authCookie.txt in the working directory,
                // writing the cookie's name, value and domain on three lines in that order.
                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter("authCookie.txt"));
                bufferedWriter.write(authCookie.name() + "\n");
                bufferedWriter.write(authCookie.value() + "\n");
                bufferedWriter.write(authCookie.domain() + "\n");
                bufferedWriter.close();
            }
        } catch (Exception e) {
            System.out.println(e);
        }
    }
}
