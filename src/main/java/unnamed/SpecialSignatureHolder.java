/*
 * Singleton subclass of Kotlin's SpecialGenericSignatures, giving one shared instance through
 * which its inherited members are reached.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures;

import org.jetbrains.annotations.NotNull;

public final class SpecialSignatureHolder extends SpecialGenericSignatures {
    @NotNull
    public static final SpecialSignatureHolder INSTANCE = new SpecialSignatureHolder();
}
