package unnamed;

public interface pl2 {
}
