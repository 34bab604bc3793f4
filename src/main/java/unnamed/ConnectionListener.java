package unnamed;

/** Told of a connection's progress; NoRedirectConnection.EmptyListener listens to nothing. */
public interface ConnectionListener {
}
