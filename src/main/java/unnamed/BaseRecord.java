package unnamed;

public abstract class BaseRecord {
    public int versionCode;
    public String recordId, appName, packageName, path, label, versionName, iconUrl, description, category, developer;
}
