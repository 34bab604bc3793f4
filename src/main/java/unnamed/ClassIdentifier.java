package unnamed;

public interface ClassIdentifier {
}
