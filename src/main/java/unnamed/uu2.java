package unnamed;

public interface uu2 {
}
