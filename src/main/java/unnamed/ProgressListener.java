package unnamed;

public interface ProgressListener {
    void debug(String msg);

    void showTitle(String msg);

    void warn(String msg);

    void setProgress(int progress);

    void flush();
}
