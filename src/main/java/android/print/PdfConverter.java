package android.print;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.talletor.utility.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes an HTML receipt as a PDF file (A4 pages, the HTML laid out as styled text). Runs on the
 * main thread when posted; e is true while a conversion is running.
 */
public class PdfConverter implements Runnable {
    public static PdfConverter h;

    public Context a;
    public String c;
    public File d;
    public boolean e;

    @Override
    public void run() {
        PdfDocument document = new PdfDocument();
        try {
            int pageWidth = 595, pageHeight = 842, margin = 36;
            TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            paint.setTextSize(10);
            StaticLayout layout = StaticLayout.Builder.obtain(Utils.fromHtmlCompat(c), 0,
                    Utils.fromHtmlCompat(c).length(), paint, pageWidth - 2 * margin)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
            int usable = pageHeight - 2 * margin;
            int pages = Math.max(1, (int) Math.ceil(layout.getHeight() / (double) usable));
            for (int i = 0; i < pages; i++) {
                PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, i + 1).create());
                Canvas canvas = page.getCanvas();
                canvas.translate(margin, margin - i * usable);
                canvas.clipRect(0, i * usable, pageWidth - 2 * margin, (i + 1) * usable);
                layout.draw(canvas);
                document.finishPage(page);
            }
            try (FileOutputStream out = new FileOutputStream(d)) {
                document.writeTo(out);
            }
        } catch (IOException ignored) {
        } finally {
            document.close();
            e = false;
        }
    }
}
