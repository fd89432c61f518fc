/*
 * Swing action labelled "Print ..." that prints the owning Graph2DView with the view's printer
 * job, printable and page format. When the view reports isPrintable, a PrintTask runs on a new
 * thread. Otherwise the print dialog is shown and printing happens on the calling thread.
 */
package app.label;

import java.awt.event.ActionEvent;
import java.awt.print.PrinterException;

import javax.swing.AbstractAction;

final class PrintAction extends AbstractAction {
  private final Graph2DView owner;

  public PrintAction(Graph2DView view) {
    super("Print ...");
    this.owner = view;
  }

  public void actionPerformed(ActionEvent ae) {
    if (owner.isPrintable()) {
      startPrintingAsync();
      if (!NodeRealizer.EXEC) return;
    }
    printNow();
  }

  private void startPrintingAsync() {
    Graph2DView.getPrinterJob(owner).setPrintable(Graph2DView.getPrintable(owner), Graph2DView.getPageFormat(owner));
    (new Thread(new PrintTask(this, Graph2DView.getPrintState(owner), owner))).start();
  }

  private void printNow() {
    Graph2DView.getPrinterJob(owner).setPrintable(Graph2DView.getPrintable(owner), Graph2DView.getPageFormat(owner));
    // Cancelling the dialog prints nothing. A PrinterException only writes a stack trace, and the
    // print state is then neither completed nor followed by a repaint.
    if (Graph2DView.getPrinterJob(owner).printDialog()) {
      try {
        Graph2DView.getPrinterJob(owner).print();
        Graph2DView.getPrintState(owner).complete();
        owner.repaint();
      } catch (PrinterException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Gets the view of the specified action.
   */
  static Graph2DView getOwner(PrintAction action) {
    return action.owner;
  }
}
