/*
 * Validators that accept a function descriptor only when its return type equals the type a mapper
 * picks from the descriptor's built-ins. Subclasses bind a name, used in the failure description,
 * and a mapper. Each companion holds one ready rule.
 */
package unnamed

abstract class ReturnTypeRule(name: String, val predicate: (TypeRef) -> KType) : Validator {
  override val description = "must return $name"

  override fun isValid(t: FunctionDescriptor) = t.returnType == predicate(DescriptorUtils.builtIns(t))
}

class UnitReturnRule(name: String, predicate: (TypeRef) -> KType) : ReturnTypeRule(name, predicate) {
  companion object {
    val UNIT_RULE = UnitReturnRule("Unit", MappingFunction3.TYPE_MAPPER)
  }
}

class BooleanReturnRule(name: String, predicate: (TypeRef) -> KType) : ReturnTypeRule(name, predicate) {
  companion object {
    val BOOLEAN_RULE = BooleanReturnRule("Boolean", LambdaDispatcher2.BOOLEAN_KIND)
  }
}

class IntReturnRule(name: String, predicate: (TypeRef) -> KType) : ReturnTypeRule(name, predicate) {
  companion object {
    val INT_RULE = IntReturnRule("Int", IntKindMapper.INT_KIND)
  }
}
