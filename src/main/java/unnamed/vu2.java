package unnamed;

public interface vu2 {
}
