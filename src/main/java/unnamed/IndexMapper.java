package unnamed;

public interface IndexMapper extends ResettableIterator, Sized {
    int remap(int index);
}
