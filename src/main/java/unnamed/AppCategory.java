package unnamed;

/** The category of an app entry (AppInfoModel). */
public class AppCategory {
}
