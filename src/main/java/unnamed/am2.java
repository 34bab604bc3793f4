package unnamed;

public interface am2 {
}
