package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DeclarationScope {
    @NotNull
    Set<ArgumentOwner> getFunctionNames();

    @Nullable
    ScopeClassifier getContributedClassifier(@NotNull ArgumentOwner name);

    @NotNull
    Set<ArgumentOwner> getClassifierNames();

    @Nullable
    ScopeVariable getContributedVariable(@NotNull ArgumentOwner name);

    @NotNull
    Set<ArgumentOwner> getVariableNames();

    @NotNull
    Collection<FunctionMember> getContributedFunctions(@NotNull ArgumentOwner name);

    final class EmptyDeclarationScope implements DeclarationScope {
        @NotNull
        public static final EmptyDeclarationScope instance = new EmptyDeclarationScope();

        @NotNull
        @Override
        public Set<ArgumentOwner> getFunctionNames() {
            return SetsKt.emptySet();
        }

        @Override
        @Nullable
        public ScopeClassifier getContributedClassifier(@NotNull ArgumentOwner name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return null;
        }

        @NotNull
        @Override
        public Set<ArgumentOwner> getClassifierNames() {
            return SetsKt.emptySet();
        }

        @Override
        @Nullable
        public ScopeVariable getContributedVariable(@NotNull ArgumentOwner name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return null;
        }

        @NotNull
        @Override
        public Set<ArgumentOwner> getVariableNames() {
            return SetsKt.emptySet();
        }

        @Override
        public Collection getContributedFunctions(ArgumentOwner name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return CollectionsKt.emptyList();
        }
    }
}
