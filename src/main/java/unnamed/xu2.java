package unnamed;

public interface xu2 {
}
