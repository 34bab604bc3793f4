package unnamed;

public interface g13 {
}
