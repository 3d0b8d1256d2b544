package unnamed;

public interface Logger2 {
    void debug(String msg);

    void info(String msg);

    void warn(String msg);

    void setLevel(int level);

    void flush();
}
