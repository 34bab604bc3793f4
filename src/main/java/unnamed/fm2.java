package unnamed;

public interface fm2 {
}
