package unnamed;

public interface MemberElement {
}
