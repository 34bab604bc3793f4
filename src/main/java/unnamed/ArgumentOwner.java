package unnamed;

public interface ArgumentOwner {
}
