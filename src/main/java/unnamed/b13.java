package unnamed;

public interface b13 {
}
