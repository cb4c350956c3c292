/*
 * Accessibility delegate that lets the platform fill in the node info first, then points the
 * node's labelled-by link at the edit text inside the helper's text input layout.
 */
package ir.tapsell.plus;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class TextInputAccessibilityDelegate extends View.AccessibilityDelegate {
    public final TextFieldHelper layout;

    public  TextInputAccessibilityDelegate(TextFieldHelper helper) {
        this.layout = helper;
    }

    // Labels the node with the layout's edit text, if it has one
    @Override  
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // The edit text is read on every call rather than stored at construction, so one added to
        // the layout later is still used.
        EditText editText = this.layout.textInputLayout.getEditText();
        if (editText != null) {
            accessibilityNodeInfo.setLabeledBy(editText);
        }
    }
}
