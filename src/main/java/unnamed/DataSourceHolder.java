package unnamed;

import org.jetbrains.annotations.NotNull;

public interface DataSourceHolder extends ScopeOwner, LifecycleOwner2 {
    @NotNull
    ResultHolder getDataSource();
}
