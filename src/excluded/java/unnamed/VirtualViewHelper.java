/*
 * Connects the platform's accessibility node provider callbacks to overridable methods on the
 * helper. The no-argument constructor installs a HelperProvider that forwards node creation, focus
 * lookup, actions and extra-data requests to the helper. It unwraps each returned NodeInfoWrapper
 * into the platform node, and a null wrapper becomes null. The base hooks return null or false or
 * do nothing, so a subclass supplies the real behaviour.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public class VirtualViewHelper {
    /**
     * Either the forwarding bridge made by the no-argument constructor or the provider passed to
     * the other constructor.
     */
    public final AccessibilityNodeProvider provider;

    public static class ProviderBridge extends AccessibilityNodeProvider {
        public final VirtualViewHelper host;

        public ProviderBridge(VirtualViewHelper helper) {
            this.host = helper;
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
            NodeInfoWrapper bCreateNode = this.host.createNode(i);
            return bCreateNode == null ? null : bCreateNode.info;
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String str, int i) {
            // Text search is not forwarded to the helper; the method returns null.
            this.host.getClass();
            return null;
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public final AccessibilityNodeInfo findFocus(int i) {
            NodeInfoWrapper bFindFocusNode = this.host.findFocusNode(i);
            return bFindFocusNode == null ? null : bFindFocusNode.info;
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public final boolean performAction(int i, int i2, Bundle bundle) {
            return this.host.performActionOnNode(i, i2, bundle);
        }
    }

    /**
     * Adds forwarding of extra-data requests, wrapping the platform node so the helper works on
     * the wrapper type.
     */
    public static final class HelperProvider extends ProviderBridge {
        public HelperProvider(VirtualViewHelper helper) {
            super(helper);
        }

        @Override // android.view.accessibility.AccessibilityNodeProvider
        public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
            NodeInfoWrapper b = new NodeInfoWrapper(accessibilityNodeInfo);
            this.host.addExtraData(i, b, str, bundle);
        }
    }

    public VirtualViewHelper() {
        this.provider = new HelperProvider(this);
    }

    /**
     * Base hooks: no extra data, no node for any id, no focused node and no action handled.
     */
    public void addExtraData(int i, NodeInfoWrapper b, String str, Bundle bundle) {
    }

    public NodeInfoWrapper createNode(int i) {
        return null;
    }

    public NodeInfoWrapper findFocusNode(int i) {
        return null;
    }

    public boolean performActionOnNode(int i, int i2, Bundle bundle) {
        return false;
    }

    /**
     * A provider supplied here is used as it is, so its callbacks do not reach this helper's
     * hooks.
     */
    public VirtualViewHelper(AccessibilityNodeProvider accessibilityNodeProvider) {
        this.provider = accessibilityNodeProvider;
    }
}
