package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import org.jetbrains.annotations.NotNull;

public final class InnerCopyDescriptor implements km2 {
 @NotNull
 public final km2 original;

 @NotNull
 public final gl2 containingDeclaration;

 public final int index;

  public InnerCopyDescriptor(@NotNull km2 originalDescriptor, @NotNull gl2 declarationDescriptor, int index) {
  Intrinsics.checkNotNullParameter(originalDescriptor, "originalDescriptor");
  Intrinsics.checkNotNullParameter(declarationDescriptor, "declarationDescriptor");

  this.original = originalDescriptor;
  this.containingDeclaration = declarationDescriptor;
  this.index = index;
 }

 @Override
 @NotNull
 public gl2 o0O0OoO0() {
  return containingDeclaration;
 }

 @Override
 public dl2 oo0oo00() {
  return oo0oo00_4();
 }

 @Override
 public int ooO0oO0O() {
  return original.ooO0oO0O() + index;
 }

 @Override
 @NotNull
 public String toString() {
  return original + "[inner-copy]";
 }

 @Override
 public gl2 oo0oo00_5() {
  return this.oo0oo00_4();
 }

 @NotNull
 @Override
 public km2 oo0oo00_4() {
  km2 original = this.original.oo0oo00_4();
  Intrinsics.checkNotNullExpressionValue(original, "originalDescriptor.original");
  return original;
 }

 @NotNull
 @Override
 public vm2 getAnnotations() {
  return original.getAnnotations();
 }

 @NotNull
 @Override
 public xu2 getName() {
  return original.getName();
 }

 @NotNull
 @Override
 public fm2 getSource() {
  return original.getSource();
 }

 @NotNull
 @Override
 public List<b13> getUpperBounds() {
  return original.getUpperBounds();
 }

 @Override
 public boolean o0OO0o0o() {
  return original.o0OO0o0o();
 }

 @Override
 public boolean o0oOo() {
  return true;
 }

 @NotNull
 @Override
 public g13 o0oo0o() {
  return original.o0oo0o();
 }

 @NotNull
 @Override
 public Variance o0ooO00() {
  return original.o0ooO00();
 }

 @NotNull
 @Override
 public f03 oOOOOo0o() {
  return original.oOOOOo0o();
 }

 @NotNull
 @Override
 public p13 oOOOo00o() {
  return original.oOOOo00o();
 }

 @Override
 public <R, D> R oo0o0o00(il2<R, D> visitor, D data) {
  return original.oo0o0o00(visitor, data);
 }
}
