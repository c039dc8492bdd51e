/*
 * Forwards to AccessibilityNodeInfo.setTraversalAfter so the node is traversed after the given
 * view.
 */
package app.text;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityUtils {
    public static void setTraversalAfter(View view, AccessibilityNodeInfo node) {
        node.setTraversalAfter(view);
    }
}
