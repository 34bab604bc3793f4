package unnamed;

public interface f03 {
}
