package unnamed;

public interface Named {
    ArgumentOwner getName();
}
