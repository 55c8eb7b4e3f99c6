/*
 * Converts html to plain text with Utils.fromHtmlCompat, wraps it into lines, and builds a
 * Helvetica-only PDF that run writes to file. Objects 1, 2 and 3 are the catalog, page tree and
 * font; page p is object 4 + 2p and its content stream is 5 + 2p.
 */
package android.print;

import android.content.Context;

import com.talletor.utility.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes an HTML receipt as a PDF file: the HTML's text, line by line, on A4 pages in Helvetica
 * (a plain PDF 1.4 file). Runs on the main thread when posted; running is true while a conversion runs.
 */
public class PdfConverter implements Runnable {
    public static PdfConverter instance;

    public Context context;
    public String html;
    public File file;
    public boolean running;

    /**
     * With 12-point leading from y = 800, the 60th line of a page sits at 800 - 59 × 12 = 92
     * points, still inside the 842-point-high page.
     */
    private static final int LINES_PER_PAGE = 60, CHARS_PER_LINE = 90;

    @Override
    public void run() {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(toPdf(lines(Utils.fromHtmlCompat(html).toString())));
        } catch (IOException ignored) {
        } finally {
            // Cleared whether the write succeeded or threw, so running does not stay true after
            // run ends.
            running = false;
        }
    }

    public static List<String> lines(String text) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n")) {
            String rest = paragraph.trim();
            // The do-while adds one line even for an empty paragraph, so blank lines in the text
            // are kept.
            do {
                // A line over 90 characters breaks at its last space at or before index 90, or
                // else hard at 90; a 100-character paragraph with a space at 85 gives 85
                // characters, then the trimmed remaining 14.
                int cut = rest.length() <= CHARS_PER_LINE ? rest.length() : rest.lastIndexOf(' ', CHARS_PER_LINE) > 0 ? rest.lastIndexOf(' ', CHARS_PER_LINE) : CHARS_PER_LINE;
                lines.add(rest.substring(0, cut));
                rest = rest.substring(cut).trim();
            } while (!rest.isEmpty());
        }
        return lines;
    }

    public static byte[] toPdf(List<String> lines) throws IOException {
        // Ceiling division with a floor of one page: 61 lines give 2 pages, and no lines still
        // give one empty page.
        int pages = Math.max(1, (lines.size() + LINES_PER_PAGE - 1) / LINES_PER_PAGE);
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) kids.append(4 + 2 * p).append(" 0 R ");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int p = 0; p < pages; p++) {
            StringBuilder stream = new StringBuilder("BT /F1 11 Tf 12 TL 50 800 Td\n");
            // Backslashes are escaped before parentheses so the escapes added for parentheses are
            // not doubled.
            for (String line : lines.subList(p * LINES_PER_PAGE, Math.min(lines.size(), (p + 1) * LINES_PER_PAGE)))
                stream.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
            stream.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * p) + " 0 R >>");
            // Length counts the stream's ISO-8859-1 bytes, the same encoding used when it is
            // written.
            objects.add("<< /Length " + stream.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + stream + "\nendstream");
        }
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        pdf.write("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.size());
            pdf.write(((i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
        }
        int xref = pdf.size();
        StringBuilder tail = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) tail.append(String.format("%010d 00000 n \n", offset));
        tail.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        pdf.write(tail.toString().getBytes(StandardCharsets.ISO_8859_1));
        return pdf.toByteArray();
    }
}
