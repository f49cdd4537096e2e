/*
 * Builds the member descriptors of one class in three stages, all sharing the owner, scope and
 * classInfo of outerContext. First, each property becomes a JavaMethodDescriptor whose type
 * parameters combine the scope's with the member's own. For a data class, a synthetic descriptor
 * is then built from the nested-class components, unless a declared one has the same signature.
 * After override checks, an empty list falls back to a single default descriptor for inline
 * classes. The list finally goes through typeEnv's signature resolver and is returned as a List.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;

// Builds the declared member descriptors of a class and adds the synthetic ones where needed.
public final class DeclaredMembersBuilder implements Function0 {
  /**
   * Supplies classInfo, owner, scope and addValueParameter for every stage of invoke.
   */
  public final ClassContext outerContext;
  /**
   * Type environment used for the data-member lookup, the override checks and the final signature
   * resolution.
   */
  public final ScopeHolder typeEnv;

  public DeclaredMembersBuilder(ClassContext outerContext, ScopeHolder typeEnv) {
    this.outerContext = outerContext;
    this.typeEnv = typeEnv;
  }

  @Override
  public final Object invoke() {
    ClassContext context = this.outerContext;
    Collection<ClassMember> members = context.classInfo.getProperties();
    // Sized to the property count because each property adds exactly one descriptor.
    ArrayList declared = new ArrayList<>(members.size());
    // Stays equal to declared unless every stage leaves the list empty, in which case it is
    // replaced by the default-descriptor list.
    Collection result = declared;
    Iterator<ClassMember> memberIterator = members.iterator();
    ScopeHolder owner;
    FunctionDescriptor scope;

    // owner and scope are assigned before the hasNext test, so both are set after the loop even
    // when there are no properties. The data and default stages rely on them.
    while (true) {
      boolean hasNext = memberIterator.hasNext();
      owner = context.owner;
      scope = context.scope;
      if (!hasNext) {
        break;
      }
      ClassMember member = memberIterator.next();
      AnnotationsHolder annotations = ViewHelpers.createAnnotationsHolder(owner, member);
      TypeContext ownerContext = owner.typeContext;
      // Declared descriptors are created with false as the third argument, while the synthetic
      // data and default descriptors pass true.
      JavaMethodDescriptor descriptor = JavaMethodDescriptor.create(scope, annotations, false, ownerContext.typeResolver.resolve(member));
      int typeParameterCount = scope.getTypeParameters().size();
      Object lazy = owner.lazy;
      TypeParameterResolver resolver = new TypeParameterResolver(owner, descriptor, member, typeParameterCount);
      // Each member gets its own scope, which pairs the owner's type context with a resolver bound
      // to this member and descriptor. Its type parameters are therefore resolved in the member's
      // context.
      ScopeHolder memberScope = new ScopeHolder(ownerContext, resolver, (Lazy) lazy);
      SignatureResult signature = SignatureResolver.resolve(memberScope, descriptor, member.getAnnotations());
      List<TypeParameterDescriptor> declaredTypeParameters = scope.getTypeParameters();
      Intrinsics.checkNotNullExpressionValue(declaredTypeParameters, "getDeclaredTypeParameters(...)");
      Collection<TypeParameterDescriptor> outerTypeParameters = declaredTypeParameters;
      Iterable typeParameters = member.getTypeParameters();
      // collectionSizeOrDefault presizes with the iterable's size when it is a Collection, and
      // with 10 otherwise.
      ArrayList ownTypeParameters = new ArrayList<>(IterablesKt.collectionSizeOrDefault(typeParameters, 10));
      for (JavaTypeParameter typeParameter : (Iterable<JavaTypeParameter>) typeParameters) {
        TypeParameterDescriptor resolved = memberScope.typeParameterResolver.resolveTypeParameter(typeParameter);
        // Every type parameter of the member must resolve. A null here throws instead of adding a
        // gap to the list.
        Intrinsics.checkNotNull(resolved);
        ownTypeParameters.add(resolved);
      }
      // Combines the scope's type parameters with the member's resolved ones before both go into
      // initializeTypeParameters.
      ArrayList allTypeParameters = CollectionUtils2.merge(outerTypeParameters, ownTypeParameters);
      Visibility visibility = CachedLookupKt.resolveCached(member.getVisibility());
      descriptor.initializeTypeParameters(signature.parameters, visibility, allTypeParameters);
      // Declared descriptors and the data descriptor are marked without stable parameter names,
      // while the default descriptor is marked with them.
      descriptor.setHasStableParameterNames(false);
      descriptor.setReturnType(signature.returnType);
      descriptor.setAnnotations(scope.getAnnotations());
      memberScope.typeContext.lookup.getClass();
      declared.add(descriptor);
    }

    ClassInfo classInfo = context.classInfo;
    boolean isData = classInfo.isData();
    AnnotationSet emptyAnnotations = AnnotationSet.Empty.INSTANCE;
    ScopeHolder typeEnv = this.typeEnv;
    // The label lets the duplicate-signature search leave the whole block, which skips both the
    // add and the lookup touch below.
    dataMember: {
      if (isData) {
        JavaMethodDescriptor dataDescriptor = JavaMethodDescriptor.create(scope, emptyAnnotations, true, owner.typeContext.typeResolver.resolve(classInfo));
        ArrayList components = classInfo.getNestedClassList();
        ArrayList parameters = new ArrayList<>(components.size());
        JavaTypeAttributes attributes = ExtensionUtils.createFilterSpec(FilterScope.COMMON, false, false, null, 6);
        Iterator componentIterator = components.iterator();
        // Components are numbered from 0 in list order, so for components a, b and c, a gets index
        // 0 and c gets index 2.
        int index = 0;

        while (componentIterator.hasNext()) {
          ProvidesNavigator component = (ProvidesNavigator) componentIterator.next();
          SourceSpec source = component.getNavigator();
          UpperBound componentType = owner.translator.translate(source, attributes);
          TypeContext componentContext = owner.typeContext;
          parameters.add(new ValueParameterDescriptor(dataDescriptor, null, index, emptyAnnotations, component.getName(), componentType, false, false, false, null, componentContext.typeResolver.resolve(component)));
          index++;
        }

        dataDescriptor.setReturnType(false);
        Visibility visibility = scope.getVisibility();
        Intrinsics.checkNotNullExpressionValue(visibility, "getVisibility(...)");
        // Protected visibility is widened to PROTECTED_AND_PACKAGE, and any other visibility is
        // kept unchanged.
        if (visibility.equals(Visibilities.PROTECTED)) {
          visibility = Visibilities.PROTECTED_AND_PACKAGE;
          Intrinsics.checkNotNullExpressionValue(visibility, "PROTECTED_AND_PACKAGE");
        }

        dataDescriptor.initializeParameters(parameters, visibility);
        dataDescriptor.setHasStableParameterNames(false);
        dataDescriptor.setAnnotations(scope.getAnnotations());
        // Uses the same second argument, 2, as the comparison below, so the two signatures are
        // computed the same way.
        String dataSignature = SignatureUtils.computeSignature(dataDescriptor, 2);
        if (!declared.isEmpty()) {
          Iterator existing = declared.iterator();
          while (existing.hasNext()) {
            // A declared member with the same signature replaces the synthetic one.
            if (Intrinsics.areEqual(SignatureUtils.computeSignature((MutableAppState) existing.next(), 2), dataSignature)) {
              break dataMember;
            }
          }
        }

        declared.add(dataDescriptor);
        typeEnv.typeContext.lookup.getClass();
      }
    }

    // Runs after the data stage, so the checks also cover a synthetic data descriptor that was
    // added.
    typeEnv.typeContext.overrideChecker.checkOverrides(scope, declared, typeEnv);
    TypeContext typeContext = typeEnv.typeContext;
    // The fallback applies only when no property existed and no data descriptor was added.
    if (declared.isEmpty()) {
      boolean isInline = classInfo.isInline();
      classInfo.isInterface();
      JavaMethodDescriptor defaultDescriptor;
      // A class that is not inline gets null here, and listOfNotNull then turns it into an empty
      // result.
      if (!isInline) {
        defaultDescriptor = null;
      } else {
        defaultDescriptor = JavaMethodDescriptor.create(scope, emptyAnnotations, true, owner.typeContext.typeResolver.resolve(classInfo));
        List parameters;
        if (isInline) {
          Collection<OptionsSource> functions = classInfo.getFunctions();
          ArrayList parameterList = new ArrayList<>(functions.size());
          parameters = parameterList;
          JavaTypeAttributes attributes = ExtensionUtils.createFilterSpec(FilterScope.COMMON, true, false, null, 6);
          Iterable<OptionsSource> functionIterable = functions;
          ArrayList namedFunctions = new ArrayList<>();
          ArrayList otherFunctions = new ArrayList<>();

          // Splits the functions by whether their name equals SpecialNames.NAME, keeping source
          // order in both lists.
          for (Object function : functionIterable) {
            if (Intrinsics.areEqual(((OptionsSource) function).getName(), SpecialNames.NAME)) {
              namedFunctions.add(function);
              continue;
            }
            otherFunctions.add(function);
          }

          namedFunctions.size();
          // Only the first NAME-named function becomes a parameter, at position 0. For functions
          // [a, NAME, b], NAME takes 0, a takes 1 and b takes 2. Without a NAME-named function, a
          // takes 0 and b takes 1.
          OptionsSource first = (OptionsSource) CollectionUtils2.firstOrNull(namedFunctions);
          TypeTranslator translator = owner.translator;
          if (first != null) {
            AbstractReflectAnnotated state = first.getState();
            Pair2 types;
            // An OwnerHolder state yields two types: the holder translated with true as the last
            // argument, and its owner translated. Any other state yields one type, with null as
            // the second.
            if (state instanceof OwnerHolder) {
              OwnerHolder holder = (OwnerHolder) state;
              types = new Pair2<>(translator.translateHolder(holder, attributes, true), translator.translate(holder.getOwner(), attributes));
            } else {
              types = new Pair2<>(translator.translate(state, attributes), null);
            }

            context.addValueParameter(parameterList, defaultDescriptor, 0, first, (UpperBound) types.first, (UpperBound) types.second);
          }

          // Moves the remaining positions up by one only when position 0 was taken by the
          // NAME-named function.
          int offset = first != null ? 1 : 0;
          int position = 0;
          for (OptionsSource function : (ArrayList<OptionsSource>) otherFunctions) {
            context.addValueParameter(parameterList, defaultDescriptor, position + offset, function, translator.translate(function.getState(), attributes), null);
            position++;
          }
        } else {
          parameters = Collections.emptyList();
        }

        defaultDescriptor.setReturnType(false);
        Visibility visibility = scope.getVisibility();
        Intrinsics.checkNotNullExpressionValue(visibility, "getVisibility(...)");
        if (visibility.equals(Visibilities.PROTECTED)) {
          visibility = Visibilities.PROTECTED_AND_PACKAGE;
          Intrinsics.checkNotNullExpressionValue(visibility, "PROTECTED_AND_PACKAGE");
        }

        defaultDescriptor.initializeParameters(parameters, visibility);
        defaultDescriptor.setHasStableParameterNames(true);
        defaultDescriptor.setAnnotations(scope.getAnnotations());
        owner.typeContext.lookup.getClass();
      }
      // Holds zero or one descriptor, depending on whether defaultDescriptor was built.
      result = (Collection) CollectionUtils.listOfNotNull(defaultDescriptor);
    }
    // Resolves either the declared list, when it is non-empty, or the fallback list, then copies
    // the output into a List.
    return CollectionUtils2.toList(typeContext.signatures.resolve(typeEnv, result));
  }
}
