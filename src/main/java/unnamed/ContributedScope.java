package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContributedScope {

    @Nullable
    bl2 o000OOO(@NotNull uu2 name);

    boolean o0O0OoO0(@NotNull vu2 name, @NotNull xu2 location);

    @NotNull
    Collection<bl2> oo0oo00(@NotNull vu2 name);
}
