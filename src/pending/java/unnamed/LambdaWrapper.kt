/*
 * Passes a two-argument lambda straight to `FunctionWrapper`'s constructor and adds nothing else.
 */
package unnamed

class LambdaWrapper(block: (Any?, Any?) -> Any?) : FunctionWrapper(block)
