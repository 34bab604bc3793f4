package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FunctionMember extends MemberElement, OwnedElement {
    @NotNull
    List<ParameterMember> getValueParameters();

    boolean isSuspend();

    @NotNull
    ReturnTypeInfo getReturnType();
}
