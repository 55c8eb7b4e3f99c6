package text;

import android.text.Html;
import android.text.Spanned;

/**
 * Converts HTML markup to styled text (API 24 and later).
 */
public final class HtmlHelper {

    public static Spanned toSpanned(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
