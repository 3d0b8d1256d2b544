/*
 * Receives title and stage messages, integer progress values, and flush calls.
 */
package unnamed;

public interface ProgressListener {
    void showForcedTitle(String msg);

    void showTitle(String msg);

    void showStage(String msg);

    void setProgress(int progress);

    void flush();
}
