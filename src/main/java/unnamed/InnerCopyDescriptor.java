package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptorVisitor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import org.jetbrains.annotations.NotNull;

public final class InnerCopyDescriptor implements TypeParameterDescriptor {
 @NotNull
 public final TypeParameterDescriptor original;

 @NotNull
 public final DeclarationDescriptor containingDeclaration;

 public final int index;

  public InnerCopyDescriptor(@NotNull TypeParameterDescriptor originalDescriptor, @NotNull DeclarationDescriptor declarationDescriptor, int index) {
  Intrinsics.checkNotNullParameter(originalDescriptor, "originalDescriptor");
  Intrinsics.checkNotNullParameter(declarationDescriptor, "declarationDescriptor");

  this.original = originalDescriptor;
  this.containingDeclaration = declarationDescriptor;
  this.index = index;
 }

 @Override
 @NotNull
 public DeclarationDescriptor getContainingDeclaration() {
  return containingDeclaration;
 }

 @Override
 public int getIndex() {
  return original.getIndex() + index;
 }

 @Override
 @NotNull
 public String toString() {
  return original + "[inner-copy]";
 }

 @NotNull
 @Override
 public TypeParameterDescriptor getOriginal() {
  TypeParameterDescriptor original = this.original.getOriginal();
  Intrinsics.checkNotNullExpressionValue(original, "originalDescriptor.original");
  return original;
 }

 @NotNull
 @Override
 public Annotations getAnnotations() {
  return original.getAnnotations();
 }

 @NotNull
 @Override
 public Name getName() {
  return original.getName();
 }

 @NotNull
 @Override
 public SourceElement getSource() {
  return original.getSource();
 }

 @NotNull
 @Override
 public List<KotlinType> getUpperBounds() {
  return original.getUpperBounds();
 }

 @Override
 public boolean isReified() {
  return original.isReified();
 }

 @Override
 public boolean isCapturedFromOuterDeclaration() {
  return true;
 }

 @NotNull
 @Override
 public SimpleType getDefaultType() {
  return original.getDefaultType();
 }

 @NotNull
 @Override
 public Variance getVariance() {
  return original.getVariance();
 }

 @NotNull
 @Override
 public StorageManager getStorageManager() {
  return original.getStorageManager();
 }

 @NotNull
 @Override
 public TypeConstructor getTypeConstructor() {
  return original.getTypeConstructor();
 }

 @Override
 public <R, D> R accept(DeclarationDescriptorVisitor<R, D> visitor, D data) {
  return original.accept(visitor, data);
 }
}
