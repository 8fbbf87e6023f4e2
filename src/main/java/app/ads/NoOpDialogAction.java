package app.ads;

/** "Later": nothing to do beyond closing the dialog. */
public class NoOpDialogAction implements Runnable {

    /**
     * Lets a button take a Runnable; its listener does the dismissing.
     */
    @Override
    public void run() {
    }
}
