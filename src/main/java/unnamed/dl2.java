package unnamed;

public interface dl2 extends gl2 {
}
