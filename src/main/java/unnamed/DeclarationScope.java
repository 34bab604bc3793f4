package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.Name;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeclarationScope {
    @NotNull
    Set<Name> getFunctionNames();

    @Nullable
    ScopeClassifier getContributedClassifier(@NotNull Name name);

    @NotNull
    Set<Name> getClassifierNames();

    @Nullable
    ScopeVariable getContributedVariable(@NotNull Name name);

    @NotNull
    Set<Name> getVariableNames();

    @NotNull
    Collection<FunctionMember> getContributedFunctions(@NotNull Name name);

    final class EmptyDeclarationScope implements DeclarationScope {
        @NotNull
        public static final EmptyDeclarationScope instance = new EmptyDeclarationScope();

        @NotNull
        @Override
        public Set<Name> getFunctionNames() {
            return SetsKt.emptySet();
        }

        @Override
        @Nullable
        public ScopeClassifier getContributedClassifier(@NotNull Name name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return null;
        }

        @NotNull
        @Override
        public Set<Name> getClassifierNames() {
            return SetsKt.emptySet();
        }

        @Override
        @Nullable
        public ScopeVariable getContributedVariable(@NotNull Name name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return null;
        }

        @NotNull
        @Override
        public Set<Name> getVariableNames() {
            return SetsKt.emptySet();
        }

        @Override
        public Collection getContributedFunctions(Name name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return CollectionsKt.emptyList();
        }
    }
}
