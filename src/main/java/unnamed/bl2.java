package unnamed;

public interface bl2 {
}
