package unnamed;

public interface il2<R, D> {
}
