/*
 * Stand-in for a real printer, which the build and test machines lack. Select it with
 * -Djava.awt.printerjob=stubs.ImagePrinterJob: print() paints each page of the Printable into a
 * PNG file in the directory named by the system property printerjob.dir (default
 * java.io.tmpdir), and printDialog() returns true without showing anything.
 */
package stubs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * A PrinterJob that writes its pages as images, one pixel per point.
 */
public class ImagePrinterJob extends PrinterJob {

    private Printable printable;
    private PageFormat format;
    private String jobName = "print";
    private int copies = 1;
    private boolean cancelled;

    public void setPrintable(Printable painter) {
        setPrintable(painter, defaultPage());
    }

    public void setPrintable(Printable painter, PageFormat format) {
        this.printable = painter;
        this.format = format;
    }

    public void setPageable(Pageable document) {
        throw new UnsupportedOperationException("only Printable is supported");
    }

    public boolean printDialog() {
        return true;
    }

    public PageFormat pageDialog(PageFormat page) {
        return page;
    }

    public PageFormat defaultPage(PageFormat page) {
        return (PageFormat) page.clone();
    }

    /**
     * Returns the same page unchanged, whereas PrinterJob returns a clone adjusted to the printer.
     */
    public PageFormat validatePage(PageFormat page) {
        return page;
    }

    /** Paints page 0, 1, ... until the Printable answers NO_SUCH_PAGE; each page becomes a PNG file. */
    public void print() throws PrinterException {
        File dir = new File(System.getProperty("printerjob.dir", System.getProperty("java.io.tmpdir")));
        for (int page = 0; !cancelled; page++) {
            BufferedImage image = new BufferedImage((int) Math.ceil(format.getWidth()),
                    (int) Math.ceil(format.getHeight()), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.setColor(Color.BLACK);
            int result = printable.print(g, format, page);
            g.dispose();
            if (result == Printable.NO_SUCH_PAGE) {
                return;
            }
            try {
                ImageIO.write(image, "png", File.createTempFile(jobName + "-page" + page + "-", ".png", dir));
            } catch (IOException e) {
                throw new PrinterException("cannot write page " + page + ": " + e);
            }
        }
    }

    /**
     * print() ignores this count and writes each page once, unlike a real PrinterJob, which prints
     * that many copies.
     */
    public void setCopies(int copies) {
        this.copies = copies;
    }

    public int getCopies() {
        return copies;
    }

    public String getUserName() {
        return System.getProperty("user.name");
    }

    public void setJobName(String name) {
        jobName = name;
    }

    public String getJobName() {
        return jobName;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
