package unnamed;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContributedScope extends ClassDescriptorFactory {

    @Nullable
    @Override
    ClassDescriptor createClass(@NotNull ClassId classId);

    @Override
    boolean shouldCreateClass(@NotNull FqName packageFqName, @NotNull Name name);

    @NotNull
    @Override
    Collection<ClassDescriptor> getAllContributedClassesIfPossible(@NotNull FqName packageFqName);
}
