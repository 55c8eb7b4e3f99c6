/*
 * Static wrappers over three Android calls: parsing HTML to styled text, requesting drag-and-drop
 * URI permissions, and allowing generated replies on notification actions.
 */
package app.platform;

import android.app.Activity;
import android.app.Notification;
import android.text.Html;
import android.text.Spanned;
import android.view.DragEvent;

public final class PlatformHelper {
    public static Spanned toSpanned(String html) {
        // Legacy mode separates block-level elements with blank lines.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Each call here exists only from API level 24, so callers must guard older devices.
     */
    public static void requestDragPermissions(Activity activity, DragEvent event) {
        activity.requestDragAndDropPermissions(event);
    }

    public static void setGeneratedRepliesAllowed(Notification.Action.Builder builder, boolean allow) {
        builder.setAllowGeneratedReplies(allow);
    }
}
