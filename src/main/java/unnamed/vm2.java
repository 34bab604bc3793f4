package unnamed;

public interface vm2 {
}
