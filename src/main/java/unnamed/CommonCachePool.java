package unnamed;

/** The pool of backups (fills that their chain did not hand on), by ad type. */
public class CommonCachePool extends AdCachePool {
}
