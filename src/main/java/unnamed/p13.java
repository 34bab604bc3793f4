package unnamed;

public interface p13 {
}
