package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.VariableAccessorDescriptor;

import org.jetbrains.annotations.NotNull;

/**
 * {@link VariableAccessorDescriptor}基础下层接口
 */
public interface CallableDescriptorBase extends VariableAccessorDescriptor {
    boolean isDefault();

    @NotNull
    PropertyDescriptor getCorrespondingProperty();
}
