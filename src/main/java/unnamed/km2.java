package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.Variance;

/**
 * A type parameter's descriptor: its containing declaration, index, name, bounds and variance,
 * and the original it was copied from.
 */
public interface km2 extends dl2 {
    gl2 o0O0OoO0();

    dl2 oo0oo00();

    int ooO0oO0O();

    gl2 oo0oo00_5();

    km2 oo0oo00_4();

    vm2 getAnnotations();

    xu2 getName();

    fm2 getSource();

    List<b13> getUpperBounds();

    boolean o0OO0o0o();

    boolean o0oOo();

    g13 o0oo0o();

    Variance o0ooO00();

    f03 oOOOOo0o();

    p13 oOOOo00o();

    <R, D> R oo0o0o00(il2<R, D> visitor, D data);
}
