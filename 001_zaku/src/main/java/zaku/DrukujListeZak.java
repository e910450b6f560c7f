/*
 * Prints a JEditorPane through java.awt.print, page by page, scaled to the page width when set.
 */
package zaku;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import javax.swing.JEditorPane;

public class DrukujListeZak {
    /**
     * Off by default, so pages print at 1:1 unless setScaleWidthToFit(true) is called before
     * print.
     */
    boolean skalujDoSzerokosci = false;

    public void setScaleWidthToFit(boolean b) {
        skalujDoSzerokosci = b;
    }

    public void print(final JEditorPane pane) {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable(new Printable() {
            public int print(Graphics g, PageFormat pf, int strona) {
                double skala = 1;
                if (skalujDoSzerokosci && pane.getWidth() > 0) {
                    // Fits the pane's width to the printable width; a pane of width 0 keeps scale
                    // 1 and avoids a division by zero.
                    skala = pf.getImageableWidth() / pane.getWidth();
                }
                // Page height in pane pixels: with scale 0.5 and 648 printable points, each page
                // holds 1296 pane pixels, so a 3000-pixel pane prints pages 0 to 2 and page 3
                // stops at 3888.
                int wysokosc = (int) (pf.getImageableHeight() / skala);
                // The max with 1 still lets page 0 print for a pane of height 0.
                if (strona * wysokosc >= Math.max(pane.getHeight(), 1)) {
                    return NO_SUCH_PAGE;
                }
                Graphics2D g2 = (Graphics2D) g;
                g2.translate(pf.getImageableX(), pf.getImageableY());
                g2.scale(skala, skala);
                // Applied after the scale, so the shift is in pane pixels and brings this page's
                // slice to the top.
                g2.translate(0, -strona * wysokosc);
                pane.print(g2);
                return PAGE_EXISTS;
            }
        });
        try {
            job.print();
        } catch (PrinterException e) {
            // A failed job is only logged; the caller gets no signal.
            System.out.println("DrukujListeZak: " + e.getMessage());
        }
    }
}
