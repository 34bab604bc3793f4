package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * {@link pl2}基础下层接口
 */
public interface CallableDescriptorBase extends pl2 {
    boolean O000O00O();

    @NotNull
    am2 ooOO0O00();
}
