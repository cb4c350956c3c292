/*
 * Holds the setup for one verification session over a WebView. It records the partner, the content
 * URL, optional custom reference data and whether the creative is HTML or JavaScript, plus a
 * pending-event list and a property map. The two factories differ only in the creative type they
 * set, and both check the length of the reference data first. The getters for the list and map
 * return read-only views.
 */
package ir.tapsell.plus;

import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VerificationContext {
    public final String contentUrl;
    public final String customReferenceData;
    public final CreativeType creativeType;
    /**
     * The list can change inside this class; getPendingEvents only hands out a read-only view of
     * it.
     */
    public final ArrayList pendingEvents = new ArrayList();
    public final Partner partner;
    public final HashMap properties = new HashMap();
    public final WebView webView;

    public VerificationContext(Partner partner, WebView web, String contentUrl, String customReferenceData, CreativeType creativeType) {
        this.partner = partner;
        this.webView = web;
        this.creativeType = creativeType;
        this.contentUrl = contentUrl;
        this.customReferenceData = customReferenceData;
    }

    public static VerificationContext createHtml(Partner partner, WebView webView, @Nullable String contentUrl, @Nullable String customReferenceData) {
        // Null reference data skips the check; otherwise Validator.checkLength is given a limit of
        // 256 characters and the message for longer values.
        if (customReferenceData != null) {
            Validator.checkLength(customReferenceData, 256, "CustomReferenceData is greater than 256 characters");
        }
        return new VerificationContext(partner, webView, contentUrl, customReferenceData, CreativeType.HTML);
    }

    public static VerificationContext createJavaScript(Partner partner, WebView webView, @Nullable String contentUrl, @Nullable String customReferenceData) {
        if (customReferenceData != null) {
            Validator.checkLength(customReferenceData, 256, "CustomReferenceData is greater than 256 characters");
        }
        return new VerificationContext(partner, webView, contentUrl, customReferenceData, CreativeType.JAVASCRIPT);
    }

    public final WebView getWebView() {
        return this.webView;
    }

    public final CreativeType getCreativeType() {
        return this.creativeType;
    }

    public final Partner getPartner() {
        return this.partner;
    }

    @Nullable
    public final String getContentUrl() {
        return this.contentUrl;
    }

    @Nullable
    public final String getCustomReferenceData() {
        return this.customReferenceData;
    }

    public final List getPendingEvents() {
        // The returned view is backed by the list, so it reflects later changes made to
        // pendingEvents.
        return Collections.unmodifiableList(this.pendingEvents);
    }

    public final Map getProperties() {
        return Collections.unmodifiableMap(this.properties);
    }
}
