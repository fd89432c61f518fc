package app.label;

import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

/**
 * Runs a print of the view on its own thread: the dialog, then the job; a completed job marks the
 * print state complete and repaints the action's view. A failed job is only logged.
 */
class PrintTask implements Runnable {

    private final PrintAction action;
    private final PrintState state;
    private final Graph2DView view;

    PrintTask(PrintAction action, PrintState state, Graph2DView view) {
        this.action = action;
        this.state = state;
        this.view = view;
    }

    public void run() {
        PrinterJob job = Graph2DView.getPrinterJob(view);
        // A cancelled dialog prints nothing and leaves the state incomplete.
        if (job.printDialog()) {
            try {
                job.print();
                // Reached only if print returns normally, so a failed job never marks the state
                // complete.
                state.complete();
                PrintAction.getOwner(action).repaint();
            } catch (PrinterException e) {
                e.printStackTrace();
            }
        }
    }
}
